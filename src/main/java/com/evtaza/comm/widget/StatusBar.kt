/*
 * A blank view that is as tall as the status bar and as wide as its parent spec allows. The height
 * comes from f_2.m(), or from the status_bar_default_height dimension in edit mode or when that
 * call returns 0.
 */
package com.evtaza.comm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.f_2
import com.evtaza.comm.R

class StatusBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    var statusBarHeight = 0

    init {
        val resources = context.resources
        val dimension = resources.getDimensionPixelSize(R.dimen.status_bar_default_height)

        // In the layout editor f_2 is not called, so the dimension fallback applies.
        if (!isInEditMode) {
            statusBarHeight = f_2.m()
        }
        if (statusBarHeight == 0) {
            statusBarHeight = dimension
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var standardHeight = statusBarHeight
        var spec: Int = MeasureSpec.makeMeasureSpec(standardHeight, MeasureSpec.EXACTLY)
        // An EXACTLY spec makes getDefaultSize return statusBarHeight itself, whatever the parent
        // offers for the height.
        standardHeight = getDefaultSize(standardHeight, spec)
        spec = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(spec, standardHeight)
    }
}
