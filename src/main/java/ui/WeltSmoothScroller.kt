/*
 * Both axes return SNAP_TO_START, so the target's start edge lines up whatever the list's
 * orientation; callers still set the target position before starting.
 */
package ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that lays the target item against the start padding, where the strips' snap
 * helper puts the current item.
 */
class WeltSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
