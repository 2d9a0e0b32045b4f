package app.async.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object AsyncHandlers {

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // An async handler's messages are not held back by synchronization barriers. On API 28 and
        // later a reflection failure is not caught here and propagates.
        return if (Build.VERSION.SDK_INT >= 28) {
            // API 28 and later provide Handler.createAsync
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else try {
            // Older releases: use the constructor that takes an async flag
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
    init {
        // Wrap an async handler for the main looper; a failure yields null
        val handlerWrapper = runCatching {
            createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }
}
