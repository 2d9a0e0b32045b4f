/*
 * Runnable that does one of three jobs on a DTHelperView, chosen by action. Action 0 samples the
 * device-wide receive and transmit byte counters and shows how many bytes moved since the previous
 * sample. Action 1 runs a ping on the IO dispatcher and shows the average round trip, and any
 * other value calls startTrafficRefresh. The previous counter readings live on the view in
 * lastRefreshTime (receive) and lastStartTime (transmit), so samples carry over between task
 * instances that share that view.
 */
package app.traffic.helper

import app.log.AppLog
import android.net.TrafficStats
import androidx.lifecycle.lifecycleScope
import app.login.ui.ResourceUtils
import app.utils.CommonUtils
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.business.helper.DTHelperView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode

class TrafficSpeedTask(private val view: DTHelperView, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // update download / upload speed from the byte counters
            0 -> {
                // A stored value of 0 marks no earlier sample: the current counter is saved and
                // the default text is shown, so the first tick never reports an amount.
                val rxText = if (view.lastRefreshTime == 0L) {
                    view.lastRefreshTime = TrafficStats.getTotalRxBytes()
                    ResourceUtils.getString(R.string.cnllgx_app_str_network_speed_default)
                } else {
                    val rxBytes = TrafficStats.getTotalRxBytes()
                    // Example: a saved 10,000 and a current 25,000 give a diff of 15,000 bytes,
                    // which formatBytes renders into the speed string; the new reading becomes the
                    // next baseline.
                    val diff = rxBytes - view.lastRefreshTime
                    view.lastRefreshTime = rxBytes
                    // A counter lower than the saved one gives a negative diff, which shows the
                    // default text rather than a negative amount.
                    if (diff < 0) {
                        ResourceUtils.getString(R.string.cnllgx_app_str_network_speed_default)
                    } else {
                        ResourceUtils.getFormattedString(
                            R.string.cnllgx_app_str_network_speed,
                            CommonUtils.formatBytes(diff)
                        )
                    }
                }

                // Same steps as the receive side, with the transmit counter kept in lastStartTime.
                val txText = if (view.lastStartTime == 0L) {
                    view.lastStartTime = TrafficStats.getTotalTxBytes()
                    ResourceUtils.getString(R.string.cnllgx_app_str_network_speed_default)
                } else {
                    val txBytes = TrafficStats.getTotalTxBytes()
                    val diff = txBytes - view.lastStartTime
                    view.lastStartTime = txBytes
                    if (diff < 0) {
                        ResourceUtils.getString(R.string.cnllgx_app_str_network_speed_default)
                    } else {
                        ResourceUtils.getFormattedString(
                            R.string.cnllgx_app_str_network_speed,
                            CommonUtils.formatBytes(diff)
                        )
                    }
                }
                view.mViewBinding.tvRxSpeed.text = rxText
                view.mViewBinding.tvTxSpeed.text = txText

                // Schedules view.statusTask 1500 ms later; each diff covers whatever time passes
                // between runs of this branch.
                view.handler.postDelayed(view.statusTask, 1500)
            }

            // measure the ping latency in the background, then show it
            1 -> {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled with
                // that scope; the blocking process read is moved to Dispatchers.IO.
                view.fragment.lifecycleScope.launch {
                    val pingText = withContext(Dispatchers.IO) {
                        try {
                            val process =
                                Runtime.getRuntime().exec("ping -c 3 " + System.getProperty("ping.host", "ping.example"))
                            val reader = BufferedReader(InputStreamReader(process.inputStream))
                            val sb = StringBuilder()
                            var line: String?
                            while (reader.readLine().also { line = it } != null) {
                                sb.append(line).append("\n")
                            }
                            AppLog.d("PingUtil", sb.toString())
                            var latency = "0ms"
                            for (row in sb.toString().split("\n")) {
                                if (row.contains("packet loss")) {
                                    // Example: '3 packets transmitted, 3 received, 0% packet loss'
                                    // starts 9 characters after 'received' and ends just after
                                    // '%', giving ' 0%'; the value is only logged.
                                    val packetLoss = row.substring(
                                        row.indexOf("received") + 9,
                                        row.indexOf("%") + 1
                                    )
                                    AppLog.d("PingUtil", "丢包率：" + packetLoss.trim())
                                }
                                // summary line: min/avg/max/mdev, the average is the second value
                                if (row.contains("avg")) {
                                    // Example: 'rtt min/avg/max/mdev = 10.1/20.456/30.2/5.0 ms'
                                    // splits after '=' into ' 10.1', '20.456' and so on; temp[1]
                                    // rounds HALF_UP to 20, so latency becomes '20ms'.
                                    val chShtr = row.substring(row.indexOf("=") + 1)
                                    val temp = chShtr.split("/")
                                    val bd =
                                        BigDecimal(temp[1]).setScale(0, RoundingMode.HALF_UP)
                                    latency = bd.toPlainString() + "ms"
                                    AppLog.d("PingUtil", "延迟：$latency")
                                    break
                                }
                            }
                            // The exit status is only logged; the latency parsed above is returned
                            // either way, and it stays '0ms' when no avg line appears.
                            val status = process.waitFor()
                            if (status == 0) {
                                AppLog.d("PingUtil", "Ping 成功")
                            } else {
                                AppLog.d("PingUtil", "Ping 失败")
                            }
                            return@withContext latency
                        } catch (e: Throwable) {
                            // Any Throwable is logged and falls through to the '0ms' fallback
                            // below.
                            AppLog.e("PingUtil", e.message ?: "no exception")
                        }
                        "0ms"
                    }
                    // Back on Main to set the ping text, then layoutTask is posted to the view's
                    // handler.
                    withContext(Dispatchers.Main) {
                        view.mViewBinding.tvPing.text = pingText
                        view.handler.post(view.layoutTask)
                    }
                }
            }

            else -> {
                view.startTrafficRefresh()
            }
        }
    }
}
