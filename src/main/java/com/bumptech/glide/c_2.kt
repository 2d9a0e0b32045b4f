/*
 * Window helpers for event reporting, system properties and the soft keyboard. c measures the
 * keyboard as the gap between the root view's bottom and its visible display frame, and treats any
 * gap no larger than the navigation and status bars as a baseline to subtract. j and f each add a
 * global layout listener that recomputes this height and acts only when it changes: j pads the
 * content's first child, and f calls the listener. decorViewDelta is a single value shared by
 * every window measured.
 */
package com.bumptech.glide

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import app.report.stats.EventReporterHub
import app.report.stats.ReporterData
import kotlin.math.abs

class c_2 {
    companion object {
        /**
         * The last gap small enough to be system bars; it stays 0 until c sees such a gap.
         */
        private var decorViewDelta = 0

        /** Reports event data.subKey with {action: data.value}. */
        @JvmStatic
        fun y(data: ReporterData, action: String, mode: Int) {
            EventReporterHub.report(data.subKey, mapOf(action to data.value), mode)
        }

        /** An android system property, null when unset or unreadable. */
        @JvmStatic
        fun g(key: String): String? {
            return try {
                // SystemProperties is a hidden class, so it is reached by reflection; any failure
                // returns null.
                val value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
                    .invoke(null, key) as String?
                if (value.isNullOrEmpty()) null else value
            } catch (e: Exception) {
                null
            }
        }

        /** Height the soft keyboard hides of the window's decor view. */
        @JvmStatic
        fun c(window: Window): Int = c(window.decorView)

        @JvmStatic
        fun c(view: View): Int {
            val decorView = view.rootView
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // Example: a root bottom of 2400 and a visible bottom of 1500 give 900; that is above
            // the bar sum, so with a stored baseline of 120 the result is 780.
            val delta = abs(decorView.bottom - rect.bottom)
            if (delta <= f_2.j(false) + f_2.m()) {
                decorViewDelta = delta
                return 0
            }
            return delta - decorViewDelta
        }

        /** Keeps the content above the soft keyboard in full-screen windows. */
        @JvmStatic
        fun j(window: Window) {
            val contentView = window.findViewById<FrameLayout>(android.R.id.content) ?: return
            val child = contentView.getChildAt(0) ?: return
            // The original bottom padding is kept so that each change adds the new height to it
            // instead of stacking on earlier padding.
            val paddingBottom = child.paddingBottom
            val pre = intArrayOf(c(window))
            contentView.viewTreeObserver.addOnGlobalLayoutListener {
                val height = c(window)
                if (pre[0] != height) {
                    child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, paddingBottom + height)
                    pre[0] = height
                }
            }
        }

        /** Calls listener with the keyboard height each time it changes. */
        @JvmStatic
        fun f(window: Window, listener: (Int) -> Unit) {
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
            val contentView = window.findViewById<FrameLayout>(android.R.id.content) ?: return
            val old = intArrayOf(c(window))
            contentView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                val height = c(window)
                if (old[0] != height) {
                    listener(height)
                    old[0] = height
                }
            })
        }
    }
}
