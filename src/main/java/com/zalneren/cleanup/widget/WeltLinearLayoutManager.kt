package com.zalneren.cleanup.widget

import ui.WeltSmoothScroller

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2

/**
 * Always vertical and not reversed.
 */
class WeltLinearLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    override fun A0(recyclerView: RecyclerView?, position: Int) {
        // recyclerView must not be null; a null argument throws here.
        val scroller: y_2 = WeltSmoothScroller(recyclerView!!.context)
        scroller.a = position
        B0(scroller)
    }
}
