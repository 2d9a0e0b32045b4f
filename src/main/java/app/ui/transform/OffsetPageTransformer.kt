/*
 * Shifts each page sideways by its distance from the current page times the offset.
 */
package app.ui.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves each page by [offset] pixels per page of distance from the current one; a negative offset
 * pulls the neighbours in so their edges show beside the current page.
 */
class OffsetPageTransformer(private val offset: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // For a page one place to the left (position -1) with offset -40, translationX is 40, so
        // it moves right toward the current page.
        page.translationX = position * offset
    }
}
