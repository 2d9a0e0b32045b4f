// Stand-in for the device's network usage stats (Robolectric has no NetworkStatsManager shadow): traffic of made apps.
package com.zalneren.cleanup.host

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.INetworkStatsService
import android.net.NetworkTemplate
import android.os.Process
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Traffic of a couple of made apps, served to the app's NetworkStatsManager queries. Robolectric
 * has no shadow for those, so a test using this lists the two below:
 * `@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])`.
 */
object UsageFixture {

    class Traffic(val uid: Int, val start: Long, val end: Long, val rxBytes: Long, val txBytes: Long,
                  val networkType: Int = ConnectivityManager.TYPE_MOBILE)

    /** Package, label and uid of the made apps. */
    val APPS = listOf(Triple("com.example.videoplayer", "视频播放器", 10101), Triple("com.example.chat", "聊天", 10102))

    private val traffic = CopyOnWriteArrayList<Traffic>()

    /**
     * Installs the made apps with mobile traffic on each of the last three days (most today) and
     * sets usage access (the AppOps mode of PACKAGE_USAGE_STATS). The "netstats" binder is added
     * so that getSystemService gives a NetworkStatsManager at all.
     */
    fun install(context: Context, usageAccess: Boolean = true) {
        traffic.clear()
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java,
            ReflectionHelpers.createNullProxy(INetworkStatsService::class.java))
        val packages = shadowOf(context.packageManager)
        val midnight = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        APPS.forEachIndexed { index, (name, label, uid) ->
            val app = ApplicationInfo().apply {
                packageName = name
                this.uid = uid
                nonLocalizedLabel = label
            }
            packages.installPackage(PackageInfo().apply { packageName = name; applicationInfo = app })
            packages.setPackagesForUid(uid, name)
            for (day in 0 until 3) {
                val start = (midnight.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -day) }.timeInMillis
                traffic += Traffic(uid, start, start + 60_000, (index + 1) * 30_000_000L / (day + 1), (index + 1) * 3_000_000L / (day + 1))
            }
        }
        setUsageAccess(context, usageAccess)
    }

    fun setUsageAccess(context: Context, allowed: Boolean) {
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), context.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    }

    internal fun select(networkType: Int, start: Long, end: Long, uid: Int? = null): List<Traffic> =
        traffic.filter { it.networkType == networkType && it.start < end && it.end > start && (uid == null || it.uid == uid) }

    internal fun bucket(uid: Int, start: Long, end: Long, items: List<Traffic>): NetworkStats.Bucket = NetworkStats.Bucket().also {
        set(it, "mUid", uid)
        set(it, "mBeginTimeStamp", start)
        set(it, "mEndTimeStamp", end)
        set(it, "mRxBytes", items.sumOf { item -> item.rxBytes })
        set(it, "mTxBytes", items.sumOf { item -> item.txBytes })
    }

    internal fun stats(buckets: List<NetworkStats.Bucket>): NetworkStats {
        val types = arrayOf(Context::class.java, NetworkTemplate::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, INetworkStatsService::class.java)
        return Shadow.newInstance(NetworkStats::class.java, types, arrayOf<Any?>(null, null, 0, 0L, 0L, null)).also {
            Shadow.extract<ShadowNetworkStats>(it).buckets = buckets
        }
    }

    private fun set(bucket: NetworkStats.Bucket, name: String, value: Any) {
        NetworkStats.Bucket::class.java.getDeclaredField(name).apply { isAccessible = true }.set(bucket, value)
    }
}

@Implements(NetworkStatsManager::class)
class ShadowNetworkStatsManager {

    /**
     * All three queries here ignore subscriberId, whereas the real NetworkStatsManager uses it to
     * pick the mobile subscriber whose traffic is counted.
     */
    @Implementation
    protected fun querySummaryForDevice(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats.Bucket =
        UsageFixture.bucket(NetworkStats.Bucket.UID_ALL, startTime, endTime, UsageFixture.select(networkType, startTime, endTime))

    /**
     * This gives one bucket per uid spanning the whole asked window; the real service may split a
     * uid's traffic further, such as by state.
     */
    @Implementation
    protected fun querySummary(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats =
        UsageFixture.stats(UsageFixture.select(networkType, startTime, endTime).groupBy { it.uid }
            .map { (uid, items) -> UsageFixture.bucket(uid, startTime, endTime, items) })

    /**
     * This gives one bucket per made record, clipped to the window, rather than the service's
     * fixed-length time buckets.
     */
    @Implementation
    protected fun queryDetailsForUid(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long, uid: Int): NetworkStats =
        UsageFixture.stats(UsageFixture.select(networkType, startTime, endTime, uid)
            .map { UsageFixture.bucket(uid, maxOf(it.start, startTime), minOf(it.end, endTime), listOf(it)) })
}

@Implements(NetworkStats::class)
class ShadowNetworkStats {

    var buckets: List<NetworkStats.Bucket> = emptyList()
    private var next = 0

    /**
     * This ignores every argument, whereas the real constructor opens a session with the given
     * stats service.
     */
    @Implementation
    protected fun __constructor__(context: Context?, template: NetworkTemplate?, flags: Int, startTimestamp: Long, endTimestamp: Long,
                                  statsService: INetworkStatsService?) {
    }

    @Implementation
    protected fun hasNextBucket(): Boolean = next < buckets.size

    @Implementation
    protected fun getNextBucket(bucket: NetworkStats.Bucket): Boolean {
        if (next >= buckets.size) return false
        val from = buckets[next++]
        for (field in NetworkStats.Bucket::class.java.declaredFields) {
            if (!field.name.startsWith("m") || java.lang.reflect.Modifier.isStatic(field.modifiers)) continue
            field.isAccessible = true
            field.set(bucket, field.get(from))
        }
        return true
    }

    /**
     * This does nothing, whereas the real close ends the session with the stats service.
     */
    @Implementation
    protected fun close() {
    }
}
