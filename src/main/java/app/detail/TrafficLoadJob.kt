/*
 * Totals one app uid's mobile traffic for each calendar day between the times held in
 * detailView.lazyFirst and lazySecond. It queries NetworkStatsManager once per day and adds the
 * received and sent bytes of every bucket. It then hands the list of (day start, bytes) pairs to
 * UpdateListCoroutine on the main thread. The subscriber id is read only when the phone-state
 * permission is granted. launchTrafficLoad calls it on Dispatchers.IO, which keeps these blocking
 * queries off the main thread.
 */
package app.detail

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.util.Log
import com.pellenor.manager.charging.business.detail.DetailActivity
import com.pellenor.manager.charging.business.detail.DetailView
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadTrafficJob(detailView: DetailView) {

    val ctx = detailView.activity

    val trafficEntity = DetailActivity.trafficInfo

    val uid = trafficEntity.uid

    // Both values must be set, because !! throws if either is null. They are used as epoch
    // milliseconds, since they are assigned to calendar.timeInMillis.
    val start = detailView.lazyFirst.value!!.toLong()

    val end = detailView.lazySecond.value!!.toLong()


    val dailyUsage: MutableList<Pair<Long, Long>> = mutableListOf()

    val nsm =
        ctx.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager

    val calendar = Calendar.getInstance()

    // Snaps the start to local midnight so that each loop pass covers one whole day. The
    // millisecond field is not reset.
    calendar.timeInMillis = start
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0

    // Example: a start on day 1 at 15:00 and an end on day 3 at 10:00 give three passes, for days
    // 1, 2 and 3, because day 3's midnight is still no later than the end.
    while (calendar.timeInMillis <= end) {

        val dayStart = calendar.timeInMillis

        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59

        val dayEnd = calendar.timeInMillis

        Log.d(
            "DataUsage",
            "查询日期: ${calendar.get(Calendar.DAY_OF_MONTH)}"
        )

        // 移动数据的订阅者ID
        val subscriberId: String? = try {
            val telephonyManager =
                ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Without READ_PHONE_STATE the id stays null, and that null is passed to the query.
            // Any exception while reading the id also gives null.
            if (androidx.core.content.ContextCompat.checkSelfPermission(ctx, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                telephonyManager.subscriberId
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e("NetworkStatsHelper", "getSubscriberId: ", e)
            null
        }

        // 查询移动数据
        val networkStats: NetworkStats = nsm.queryDetailsForUid(
            0, //type
            subscriberId,
            dayStart,
            dayEnd,
            uid
        )

        // One bucket object is reused, and getNextBucket overwrites it in place on each step.
        val bucket = NetworkStats.Bucket() // 创建一个桶
        var totalBytes = 0L

        while (networkStats.hasNextBucket()) {
            networkStats.getNextBucket(bucket) // 获取下一个桶
            totalBytes += bucket.rxBytes + bucket.txBytes // 获取上传和下载的字节数
        }

        // Closes this day's stats before the next day's query opens a new one.
        networkStats.close()

        dailyUsage += Pair(dayStart, totalBytes)

        // Adds a day, then resets the time to midnight, because it was left at 23:59:59 to mark
        // the day's end.
        calendar.add(Calendar.DAY_OF_MONTH, 1)

        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
    }

    // The list update touches the UI, so it runs on Main after all the days are collected.
    withContext(Dispatchers.Main) {
        UpdateListCoroutine(detailView, dailyUsage).run()
    }
}
