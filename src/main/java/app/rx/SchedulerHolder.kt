/*
 * Executor that posts each task to a main-looper Handler, created on first use.
 */
package app.rx

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object SchedulerHolder {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Delivers on the main thread.
     */
    @JvmStatic
    fun scheduler(): Executor = Executor { mainHandler.post(it) }
}
