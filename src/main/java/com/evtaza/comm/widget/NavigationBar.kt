/*
 * A blank view that is as tall as the navigation bar and as wide as its parent spec allows. The
 * height comes from f_2.j(false), or from the navigation_bar_default_height dimension in edit mode
 * or when that call returns 0.
 */
package com.evtaza.comm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.f_2
import com.evtaza.comm.R

class NavigationBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    var navigationBarHeight = 0

    init {
        val resources = context.resources
        val dimension =
            resources.getDimensionPixelSize(R.dimen.navigation_bar_default_height)

        // In the layout editor f_2 is not called, so the dimension fallback applies.
        if (!isInEditMode) {
            navigationBarHeight = f_2.j(false)
        }
        if (navigationBarHeight == 0) {
            navigationBarHeight = dimension
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var standardHeight = navigationBarHeight
        var spec: Int = MeasureSpec.makeMeasureSpec(standardHeight, MeasureSpec.EXACTLY)
        // getDefaultSize with an EXACTLY spec returns the spec's size, so the height is always
        // navigationBarHeight. The width is suggestedMinimumWidth only for an UNSPECIFIED spec.
        standardHeight = getDefaultSize(standardHeight, spec)
        spec = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(spec, standardHeight)
    }
}
