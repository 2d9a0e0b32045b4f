/*
 * Thin wrappers over android.util.Log with several names per priority and no filtering; a null
 * message is logged as an empty string.
 */
package app.log

import android.util.Log

object AppLog {
    private const val TAG = "AppLog"

    /**
     * TAG is only returned here; each method logs under the tag it is given.
     */
    @JvmStatic
    fun getTag(): String = TAG

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "")
    }

    /**
     * log and debug are aliases of d.
     */
    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun debug(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun info(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    @JvmStatic
    fun logError(tag: String, msg: String?) {
        Log.e(tag, msg ?: "")
    }
}
