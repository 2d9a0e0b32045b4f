/*
 * Helpers for sizes, bytes, request URLs, lifecycle scopes, sharing and behavior reporting.
 * Behavior reports run on one lazily started background thread, reused by every foreground event.
 */
package app.util4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.background.ReportTask
import com.google.android.material.shape.EdgeTreatment
import java.util.Locale

object AppUtils {
    /** Storage capacities in GB, 1 to 1024, that a device's total storage is rounded up to. */
    @JvmField
    val POWERS_OF_TWO = IntArray(11) { 1 shl it }

    /** Set while a behavior upload runs; the upload's callback clears it. */
    @JvmField
    var isReportBehavior = false

    @JvmField
    var androidIdCode: String? = null

    @JvmField
    var oaidCode: String? = null

    private var behaviorHandler: Handler? = null

    /** The number of a formatted size such as "110 GB" or "512 MB", in GB. */
    @JvmStatic
    fun parseSizeMb(size: String): Double {
        val text = size.trim().replace(',', '.')
        // Only the first number counts, and text with no digits gives 0.0. The comma swap above
        // lets "1,5 GB" read as 1.5.
        val number = Regex("[0-9]+(\\.[0-9]+)?").find(text)?.value?.toDouble() ?: return 0.0
        // The unit is whatever follows the last space. "110GB" has none and falls to the else
        // branch as 110. ROOT casing makes "mb" match the same way in every locale.
        val unit = text.substringAfterLast(' ', "").uppercase(Locale.ROOT)
        // Decimal steps of 1000: "512 MB" gives 0.512 and "2 TB" gives 2000.0.
        return when (unit) {
            "B" -> number / 1_000_000_000
            "KB" -> number / 1_000_000
            "MB" -> number / 1_000
            "TB" -> number * 1_000
            "PB" -> number * 1_000_000
            else -> number
        }
    }

    /** The four bytes of value, high byte first. */
    @JvmStatic
    fun intToBytes(value: Int): ByteArray =
        byteArrayOf((value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte())

    /** url with the app's package, version and platform as query parameters. */
    @JvmStatic
    fun buildQueryUrl(context: Context, url: String): String {
        // Parameters already in url are kept. appendQueryParameter encodes each value.
        val builder = Uri.parse(url).buildUpon()
            .appendQueryParameter("app", context.packageName)
            .appendQueryParameter("plat", "a")
            .appendQueryParameter("sdkna", "4.0.7")
            .appendQueryParameter("sysv", Build.VERSION.SDK_INT.toString())
        // If the package lookup fails, appv and appvn are left out and the URL is still returned.
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            builder.appendQueryParameter("appv", PackageInfoCompat.getLongVersionCode(info).toString())
            builder.appendQueryParameter("appvn", info.versionName ?: "")
        } catch (e: Exception) {
        }
        return builder.build().toString()
    }

    /**
     * Both scope methods return the owner's lifecycleScope, which is cancelled when the owner is
     * destroyed.
     */
    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** A plain straight edge for a shape's sides. */
    @JvmStatic
    fun newDeviceConfig(): EdgeTreatment = EdgeTreatment()

    /** Sends the queued behavior events once the app comes to the foreground. */
    @JvmStatic
    fun onAppForeground() {
        // The thread is created on the first call only, and later calls post to the same looper.
        if (behaviorHandler == null) {
            val thread = HandlerThread("xh_behavior")
            thread.start()
            behaviorHandler = Handler(thread.looper)
        }
        // Each call queues a new task, so two foreground events send twice.
        behaviorHandler!!.post(ReportTask(2))
    }

    @JvmStatic
    fun shareImage(context: Context, uri: Uri?) {
        // A null uri shows nothing.
        if (uri == null) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Grants the chosen app read access to the content uri. Without it, the receiver could not
        // open the image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
