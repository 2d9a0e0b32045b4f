/*
 * Sends logs through one priority gate. level is a shared global, and messages below it are
 * dropped, except those from externalLog.
 */
package app.log

import android.util.Log

object AppLog2 {
    /** Lowest android.util.Log priority written. */
    @JvmField
    var level: Int = Log.VERBOSE

    private fun write(priority: Int, tag: String, msg: String?) {
        // Android priorities rise from VERBOSE (2) to ERROR (6). With level set to Log.INFO, d,
        // log and debug are dropped, while info and error are written.
        if (priority >= level) {
            Log.println(priority, tag, msg ?: "")
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        write(Log.DEBUG, tag, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String?) {
        write(Log.DEBUG, tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String?) {
        write(Log.DEBUG, tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String?) {
        write(Log.INFO, tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String?) {
        write(Log.ERROR, tag, msg)
    }

    /** Written whatever the level. */
    @JvmStatic
    fun externalLog(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }
}
