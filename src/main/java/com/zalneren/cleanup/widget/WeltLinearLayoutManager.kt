/*
 * A vertical, non-reversed LinearLayoutManager whose smoothScrollToPosition always uses a
 * WeltSmoothScroller aimed at the requested position.
 */
package com.zalneren.cleanup.widget

import ui.WeltSmoothScroller

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WeltLinearLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // The RecyclerView argument must be non-null; a null one throws before any scroll starts.
        val scroller: RecyclerView.SmoothScroller = WeltSmoothScroller(recyclerView!!.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
