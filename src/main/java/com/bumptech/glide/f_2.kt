/*
 * Converts between epoch milliseconds and local date-times in the device's default zone, reads
 * system bar heights from the platform's dimension resources, and rethrows fatal errors.
 */
package com.bumptech.glide

import android.content.res.Resources
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

object f_2 {
    /** Epoch millis as a local date-time in the default zone. */
    @JvmStatic
    fun v(millis: Long): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())

    /** A local date-time in the default zone as epoch millis. */
    @JvmStatic
    fun w(time: LocalDateTime): Long = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Status bar height in px. */
    @JvmStatic
    fun m(): Int = systemDimen("status_bar_height")

    /** Navigation bar height in px; landscape reads the landscape dimen. */
    @JvmStatic
    fun j(landscape: Boolean): Int =
        systemDimen(if (landscape) "navigation_bar_height_landscape" else "navigation_bar_height")

    private fun systemDimen(name: String): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier(name, "dimen", "android")
        // An identifier of 0 means the platform has no such dimen, so the height is taken as 0
        // instead of failing.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Rethrows the errors no caller can recover from; others are left to the caller. */
    @JvmStatic
    fun u(error: Throwable) {
        // VM errors, thread death and linkage errors propagate; every other throwable returns
        // normally.
        when (error) {
            is VirtualMachineError -> throw error
            is ThreadDeath -> throw error
            is LinkageError -> throw error
        }
    }
}
