/*
 * Works out the span of mobile-data history that can be queried and displays it. On the IO
 * dispatcher it scans the mobile summary from time 0 to now for the earliest start and latest end
 * among buckets that carried traffic. It clamps the start to twelve months back, moves the end to
 * now unless it already falls on today, and stores the pair in view.dateRange. It then switches to
 * the main dispatcher to write the month count into tvTimeRange. Being a suspend operator, it is
 * called as job() from a coroutine.
 */
package app.assay.ui

import android.Manifest
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.RemoteException
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.login.ui.ResourceUtils
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.business.assay.DTAssayHistoryActivityView
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadNetworkStatsJob(val view: DTAssayHistoryActivityView) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val context: Context = view.activity
            val networkStatsManager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager

            // -1 means no bucket has been seen yet. If no bucket has traffic, or the query throws
            // RemoteException, both values stay -1, and the clamping below turns them into a range
            // from twelve months ago to now.
            var minStartTime = -1L
            var maxEndTime = -1L

            // Finds the earliest start and latest end of mobile buckets that carried traffic
            try {
                val now = System.currentTimeMillis()
                // This is null when READ_PHONE_STATE is not granted or the lookup throws, and the
                // null is passed straight to querySummary.
                val subscriberId: String? = try {
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        telephonyManager.subscriberId
                    } else null
                } catch (e: Exception) {
                    Log.e("NetworkStatsHelper", "getSubscriberId: ", e)
                    null
                }

                val bucket = networkStatsManager.querySummary(ConnectivityManager.TYPE_MOBILE, subscriberId, 0L, now)
                val summaryBucket = NetworkStats.Bucket()
                minStartTime = -1L
                maxEndTime = -1L
                while (bucket.hasNextBucket()) {
                    bucket.getNextBucket(summaryBucket)
                    // Buckets whose received plus sent bytes total zero are skipped, so idle
                    // periods do not widen the range.
                    if (summaryBucket.rxBytes + summaryBucket.txBytes > 0) {
                        val startTime = summaryBucket.startTimeStamp
                        val endTime = summaryBucket.endTimeStamp
                        if (minStartTime == -1L || startTime < minStartTime) {
                            minStartTime = startTime
                        }
                        if (maxEndTime == -1L || endTime > maxEndTime) {
                            maxEndTime = endTime
                        }
                    }
                }

            } catch (e: RemoteException) {
                e.printStackTrace()
            }

            var dataStartTime = minStartTime
            var dataEndTime = maxEndTime

            val yearStart = Calendar.getInstance().apply {
                add(Calendar.MONTH, -12)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // A -1 start always lands here too, because it is earlier than any twelve-months-back
            // time.
            if (dataStartTime < yearStart.timeInMillis) {
                dataStartTime = yearStart.timeInMillis
            }

            val today = System.currentTimeMillis()
            val endCalendar = Calendar.getInstance().apply { timeInMillis = dataEndTime }
            val todayCalendar = Calendar.getInstance().apply { timeInMillis = today }
            // Only the calendar day is compared: an end on any earlier day, including the -1
            // sentinel, becomes now.
            if (endCalendar.get(Calendar.YEAR) != todayCalendar.get(Calendar.YEAR) ||
                endCalendar.get(Calendar.MONTH) != todayCalendar.get(Calendar.MONTH) ||
                endCalendar.get(Calendar.DAY_OF_MONTH) != todayCalendar.get(Calendar.DAY_OF_MONTH)) {
                dataEndTime = today
            }

            view.dateRange = Pair(dataStartTime, dataEndTime)

            val startCal = Calendar.getInstance().apply { timeInMillis = dataStartTime }
            val endCal = Calendar.getInstance().apply { timeInMillis = dataEndTime }

            // This counts calendar-month steps and ignores days: a start in November and an end in
            // the following February gives 12 + (1 - 10) = 3.
            val monthDiff = ((endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR)) * 12 +
                    (endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH))).toLong()

            // The text view is updated on the main dispatcher because views may only be touched
            // from the UI thread.
            withContext(Dispatchers.Main) {
                view.binding.tvTimeRange.text = ResourceUtils.getFormattedString(R.string.cnllgx_app_traffic_query_time_range, monthDiff)
            }
        }
    }
}
