/*
 * Reads cellular traffic from NetworkStatsManager in three forms: device totals since a start
 * time, per-app totals over a range, and per-day totals across dates. Every query passes the
 * result of getSubscriberId, which is null when READ_PHONE_STATE is not granted.
 * getMobileDataUsageSince runs on the IO dispatcher and returns -1 for a null context or any
 * thrown error. getCurrentMonthUsage reuses it with a start at midnight UTC+8 on the first day of
 * the month.
 */
package app.network3

import android.Manifest
import android.annotation.SuppressLint
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.RemoteException
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresApi
import app.assay.AppAssayInfo
import app.concurrent.CoroutineUtils
import app.coroutines.DispatcherProvider
import app.log.AppLog2
import app.sort.SortComparator
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.Calendar

@SuppressLint("ServiceCast")
object NetworkStatsHelper {

    suspend fun getMobileDataUsageSince(context: Context?, startTime: Long): Long {
        // Captured before switching dispatcher, so the window ends at the moment of the call.
        val endTime = System.currentTimeMillis()
        if (context == null) {
            // -1 means no result, which keeps it distinct from a real zero-byte total.
            return -1L
        } else {
            return CoroutineUtils.withContext(DispatcherProvider.ioDispatcher) {
                try {
                    val networkStatsManager =
                        context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
                    val bucket = networkStatsManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_MOBILE,
                        getSubscriberId(context),
                        startTime,
                        endTime
                    )
                    // Received plus sent bytes over the whole window, e.g. 300 received and 200
                    // sent gives 500.
                    val totalData = bucket.rxBytes + bucket.txBytes
                    AppLog2.log(
                        "NetworkStatsHelper",
                        "getMobileDataUsage: startTime = ${startTime} endTime = ${endTime} totalData = $totalData"
                    )
                    totalData
                } catch (e: Throwable) {
                    -1L
                }
            }
        }
    }

    @SuppressLint("ServiceCast")
    fun getAppDataUsage(context: Context, startTime: Long, endtime: Long): List<AppAssayInfo> {
        val networkStatsManager =
            context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        // querySummary yields several buckets per uid (one per state or tag), so the same uid can
        // appear more than once below.
        val networkStats: NetworkStats = networkStatsManager.querySummary(
            NetworkCapabilities.TRANSPORT_CELLULAR,  // 网络类型（如移动数据）
            getSubscriberId(context), startTime, endtime
        )
        // A single Bucket instance is reused and overwritten by each getNextBucket call.
        val bucket: NetworkStats.Bucket = NetworkStats.Bucket()
        // Holds one entry per bucket. After the loop, entries are merged per uid, keeping the
        // first icon and name and summing totals. Zero totals are then dropped and the list is
        // sorted with SortComparator(5). Example: buckets of 100 and 50 bytes for one uid give a
        // single entry of 150.
        val result: MutableList<AppAssayInfo> = mutableListOf()

        // 遍历所有流量桶
        while (networkStats.hasNextBucket()) {
            networkStats.getNextBucket(bucket)
            val uid: Int = bucket.uid
            val totalBytes = bucket.rxBytes + bucket.txBytes
            // Uids with no package are skipped. For a shared uid, only the first package supplies
            // the icon and label.
            context.packageManager.getPackagesForUid(uid)?.takeIf { it.isNotEmpty() }?.let {
                val pkg = it[0]
                // A NameNotFoundException thrown here is not caught and ends the whole call.
                val appInfo = context.packageManager.getApplicationInfo(pkg, 0)
                val icon = context.packageManager.getApplicationIcon(appInfo)
                val appName = context.packageManager.getApplicationLabel(appInfo).toString()
                icon to appName
            }?.let { (icon, appName) ->
                result += AppAssayInfo(uid, icon, appName, emptyList(), totalBytes)
            }
        }
        // 去重并过滤无效数据
        return result.groupBy { it.uid }
            .map { (uid, _) ->
                AppAssayInfo(
                    uid,
                    result.filter { it.uid == uid }.first().icon,
                    result.filter { it.uid == uid }.first().name,
                    emptyList(),
                    result.filter { it.uid == uid }.sumOf { it.total }
                )
            }
            .filter { it.total > 0 }
            .sortedWith(SortComparator(5))
    }

    /**
     * Returns null when the permission is missing or the lookup throws. The early return inside
     * try bypasses the catch.
     */
    fun getSubscriberId(context: Context): String? {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }
            // 返回订阅者 ID (IMSI)（需配合 READ_PHONE_STATE 权限）
            tm.subscriberId
        } catch (e: Exception) {
            Log.e("NetworkStatsHelper", "getSubscriberId: ", e)
            // 处理安全异常（需确保已授予 READ_PHONE_STATE 权限）
            null
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    suspend fun getDailyUsage(
        context: Context,
        startDate: Long,
        endDate: Long
    ): Pair<Long, List<Pair<Long, Long>>> {
        // Filled with one (day start, bytes) pair per day, in date order.
        val dataSizes = mutableListOf<Pair<Long, Long>>()
        val networkStatsManager =
            context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        // Moves the start to 00:00:00 of its day in the default time zone; milliseconds are left
        // unchanged.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = startDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        var totalUsage = 0L
        // Runs while a day's start is at or before endDate, so the day containing endDate is
        // included. Example: a start on the 3rd at 15:00 and an end on the 5th at 10:00 give the
        // days 3, 4 and 5.
        while (calendar.timeInMillis <= endDate) {
            val start = calendar.timeInMillis
            // The same Calendar is moved to 23:59:59 to close this day's window, and it is
            // advanced after the query.
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }
            val end = calendar.timeInMillis

            Log.d("DataUsage", "查询日期: ${calendar.get(Calendar.DAY_OF_MONTH)}")
            val dailyTotal = try {
                val bucket = networkStatsManager.querySummaryForDevice(
                    NetworkCapabilities.TRANSPORT_CELLULAR,
                    getSubscriberId(context),
                    start,
                    end
                )
                val total = bucket.rxBytes + bucket.txBytes
                Log.d("DataUsage", "时间段: $start - $end, 总流量: $total 字节")
                total
            } catch (e: RemoteException) {
                e.printStackTrace()
                0L
            }
            dataSizes.add(start to dailyTotal)

            calendar.apply {
                // Adding to DAY_OF_MONTH rolls over into the next month or year as needed.
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            // The returned total is the sum of all daily values.
            totalUsage += dailyTotal
        }
        return totalUsage to dataSizes
    }

    // 获取当月初到当前时间的移动数据总流量(字节)
    suspend fun getCurrentMonthUsage(context: Context?): Long {
        // 获取当月初
        val startOfMonth = LocalDate.now()
            .with(TemporalAdjusters.firstDayOfMonth())  // 调整为当月第一天
            .atStartOfDay(ZoneOffset.ofHours(8))  // 转换为00:00:00的时间点
            .toInstant()  // 转换为瞬时时间
            .toEpochMilli()  // 转换为毫秒时间戳
        // LocalDate.now() picks the date in the device zone, but the instant is midnight at UTC+8.
        // As with the callee, a null context or failure yields -1.
        return getMobileDataUsageSince(context = context, startTime = startOfMonth)
    }
}
