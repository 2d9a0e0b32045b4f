/*
 * Helpers built on the app context: string and colour lookup, error logging, quiet closing, and a
 * udid kept in a shared field once generated.
 */
package app.login.ui

import android.util.Log
import androidx.core.content.ContextCompat
import app.util.AppContext
import java.io.Closeable
import java.util.UUID

object ResourceUtils {
    private const val TAG = "ResourceUtils"

    @Volatile
    @JvmStatic
    var udid: String = ""

    @JvmStatic
    fun getString(resId: Int): String = AppContext.getContext().getString(resId)

    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String = AppContext.getContext().getString(resId, *args)

    @JvmStatic
    fun formatString(resId: Int, vararg args: Any?): String = getString(resId, *args)

    @JvmStatic
    fun getFormattedString(resId: Int, vararg args: Any?): String = getString(resId, *args)

    @JvmStatic
    fun formatResourceString(resId: Int, vararg args: Any?): String = getString(resId, *args)

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(AppContext.getContext(), resId)

    @JvmStatic
    fun logThrowable(th: Throwable?) {
        // A null throwable or message logs an empty message.
        Log.e(TAG, th?.message ?: "", th)
    }

    @JvmStatic
    fun logError(th: Throwable?) {
        logThrowable(th)
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            // Null is ignored and any Exception from close is swallowed; Errors still propagate.
            closeable?.close()
        } catch (_: Exception) {
        }
    }

    /**
     * Builds the udid from the prefix and android id (a random one when both are blank) and keeps it.
     */
    @JvmStatic
    fun generateUdid(prefix: String, androidId: String): String {
        val seed = prefix + androidId
        val id = if (seed.isBlank()) {
            UUID.randomUUID().toString()
        } else {
            // A name-based UUID from the seed's bytes, so the same prefix and android id always
            // give the same udid. Blank input instead gives a new random one on each call.
            UUID.nameUUIDFromBytes(seed.toByteArray()).toString()
        }
        udid = id
        return id
    }
}

fun Int.getString(): String = ResourceUtils.getString(this)
