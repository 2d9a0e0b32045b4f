/*
 * Checks the current process, looks for root signs and reads a stream as text.
 */
package app.util6

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import java.io.File
import java.io.InputStream

object HashUtils {
    /**
     * True in the process named [mainProcessName], or named after the package when it is empty.
     */
    @JvmStatic
    fun isMainProcess(context: Context, mainProcessName: String?): Boolean {
        // A null or empty name falls back to the package name, the default process.
        val name = if (TextUtils.isEmpty(mainProcessName)) context.packageName else mainProcessName
        // Application.getProcessName needs API 28.
        return name == Application.getProcessName()
    }

    /**
     * A build signed with test keys, or an su binary in one of the usual places.
     */
    @JvmStatic
    fun isRooted(): Boolean {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true
        }
        val paths = arrayOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su"
        )
        // Only checks whether the file exists, and one hit is enough.
        return paths.any { File(it).exists() }
    }

    @JvmStatic
    fun readStream(input: InputStream): String = String(input.readBytes(), Charsets.UTF_8)
}
