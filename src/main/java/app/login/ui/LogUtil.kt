/*
 * Thin wrappers over android.util.Log. The one-argument methods use the tag PhoneLoginHelper. d,
 * debug, log, logD and logWithTag log at debug level, i and info at info, and error and logE at
 * error. None of them checks isDebug.
 */
package app.login.ui

import android.content.pm.ApplicationInfo
import android.util.Log
import app.util.AppContext

object LogUtil {
    private const val TAG = "PhoneLoginHelper"

    @JvmField
    val LINE_SEPARATOR: String = System.getProperty("line.separator") ?: "\n"

    @JvmField
    val isDebug: Lazy<Boolean> = lazy {
        (AppContext.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun logWithTag(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun logD(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun logE(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
