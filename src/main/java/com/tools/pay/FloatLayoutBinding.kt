/*
 * Compares the current process name with the package name; if the service or the process entry
 * cannot be found, it answers true.
 */
package com.tools.pay

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Tells whether the SDK runs in the app's main process.
 */
internal object FloatLayoutBinding {
    fun check(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: return true
        return name == context.packageName
    }
}
