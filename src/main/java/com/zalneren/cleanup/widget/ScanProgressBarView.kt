/*
 * A frame that hosts an inflated VideoGroups layout, passes progress values to its progressView
 * and mirrors its own visibility onto the pointScanView child.
 */
package com.zalneren.cleanup.widget

import binding.VideoGroups

import app.log.AppLog2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

class ScanProgressBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val childBinding by lazy { VideoGroups.inflate(LayoutInflater.from(context), this, false) }

    fun setProgress(progress: Int) {
        childBinding.progressView.setProgress(progress)
    }

    /**
     * Each change is logged, then applied to the child and then to this frame; becoming GONE also
     * cancels the child's animator if it is running.
     */
    override fun setVisibility(visibility: Int) {
        AppLog2.log("PointScanView", "progressBar:$visibility")
        childBinding.pointScanView.setVisibility(visibility)
        if (visibility == GONE) {
            childBinding.pointScanView.animator?.let {
                if (it.isRunning) {
                    it.cancel()
                }
            }
        }
        super.setVisibility(visibility)
    }

    init {
        addView(childBinding.root)
    }
}
