/*
 * Keeps a dedicated HandlerThread for behavior uploads; scheduleReport posts flushTask there,
 * first removing any queued copy so repeated calls collapse into one run. onAppForeground
 * schedules only after ReportSdk has started. buildQueryUrl appends the common query parameters to
 * any report URL.
 */
package app.behavior

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import androidx.core.content.pm.PackageInfoCompat
import app.background.ReportTask
import app.core.ReportSdk
import app.util6.CommonUtils

/**
 * Uploads the queued behavior events, five at a time, on its own thread. Only one upload runs at
 * a time: reportPending is set when it starts and cleared when its reply arrives.
 */
object BehaviorReporter {
    @JvmField
    var reportPending = false

    @JvmField
    val behaviorHandler = Handler(HandlerThread("xh_behavior").apply { start() }.looper)

    @JvmField
    val flushTask = ReportTask(2)

    @JvmField
    var androidIdCode: String? = null

    @JvmField
    var oaidCode: String? = null

    @JvmStatic
    fun scheduleReport() {
        // Removing before posting means ten quick calls still leave a single flushTask queued.
        behaviorHandler.removeCallbacks(flushTask)
        behaviorHandler.post(flushTask)
    }

    @JvmStatic
    fun onAppForeground() {
        if (ReportSdk.started) {
            scheduleReport()
        }
    }

    /**
     * Adds the values every report request carries: package, version, channel, token, oaid and
     * platform.
     */
    @JvmStatic
    fun buildQueryUrl(context: Context, url: String): String {
        val config = ReportSdk.config
        // Reads this app's own package info; the long version code also covers versionCodeMajor.
        val versionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        // A null channel or config yields an empty parameter, never a dropped one.
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("app", context.packageName)
            .appendQueryParameter("appv", versionCode.toString())
            .appendQueryParameter("channel", CommonUtils.getBuildChannel(context) ?: "")
            .appendQueryParameter("token", config?.appId ?: "")
            .appendQueryParameter("oaid", ReportSdk.currentId)
            .appendQueryParameter("plat", "a")
            .build()
            .toString()
    }
}
