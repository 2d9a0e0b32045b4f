/*
 * Gives names to the standard coroutine dispatchers; each getter reads Dispatchers again on every
 * access.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    @JvmStatic
    val main: CoroutineDispatcher get() = Dispatchers.Main

    @JvmStatic
    val io: CoroutineDispatcher get() = Dispatchers.IO

    /**
     * This is the same IO dispatcher as io and dispatcher, and background below is the same as
     * defaultDispatcher.
     */
    @JvmStatic
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

    /** The dispatcher media queries run on. */
    @JvmStatic
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO

    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default

    @JvmStatic
    val background: CoroutineDispatcher get() = Dispatchers.Default
}
