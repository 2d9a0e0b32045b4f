/*
 * Kotlin's lazy is synchronized by default, so concurrent first calls still share one Handler.
 */
package util

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * One Handler on the main looper, created on first use.
     */
    @JvmStatic
    fun mainHandler(): Handler = handler
}
