/*
 * Writes every event and error to Logcat under one tag. Error methods pass the throwable so its
 * stack trace is logged.
 */
package app.util6

import android.os.Build
import android.util.Log
import java.net.NetworkInterface

object BizLogger {
    /**
     * The one tag, so all of these calls can be filtered together.
     */
    private const val TAG = "BizLogger"

    /** Rows of (label, language, country); an empty label stands for Chinese. */
    @JvmField
    val LOCALE_LANGUAGE: Array<Array<String>> = arrayOf(
        arrayOf("", "zh", "CN"),
        arrayOf("", "zh", "TW"),
        arrayOf("", "zh", "HK"),
        arrayOf("English", "en", "US"),
        arrayOf("English", "en", "GB")
    )

    @JvmStatic
    fun log(vendor: String, key: String) {
        Log.d(TAG, "$vendor|$key")
    }

    @JvmStatic
    fun log(tracker: Any?, category: String, action: String, value: String?) {
        // A null value appears as "null" in the line.
        Log.d(TAG, "$category|$action|$value")
    }

    @JvmStatic
    fun recordEvent(tracker: Any?, category: String, action: String, value: String?) {
        // recordEvent and logAction log at info level, and the log methods at debug level.
        Log.i(TAG, "$category|$action|$value")
    }

    @JvmStatic
    fun logAction(tracker: Any?, category: String, action: String, value: String?) {
        Log.i(TAG, "$category|$action|$value")
    }

    @JvmStatic
    fun recordError(tracker: Any?, category: String, action: String, th: Throwable?) {
        Log.e(TAG, "$category|$action", th)
    }

    @JvmStatic
    fun logError(tracker: Any?, category: String, action: String, th: Throwable?) {
        Log.e(TAG, "$category|$action", th)
    }

    @JvmStatic
    fun e(tracker: Any?, category: String, action: String, th: Throwable?) {
        Log.e(TAG, "$category|$action", th)
    }

    @JvmStatic
    fun getDeviceInfo(): String =
        "${Build.MANUFACTURER}_${Build.BRAND}_${Build.MODEL}_${Build.VERSION.RELEASE}_${Build.VERSION.SDK_INT}"

    /** True when an interface of a VPN (tun/ppp/pptp) is up. */
    @JvmStatic
    fun isVpnActive(): Boolean {
        return try {
            // A null interface list counts as empty and gives false, as does any exception while
            // listing.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().any {
                it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp") || it.name.startsWith("pptp"))
            }
        } catch (e: Exception) {
            false
        }
    }
}
