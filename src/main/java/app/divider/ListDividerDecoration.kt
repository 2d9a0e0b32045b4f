/*
 * Draws a single divider between RecyclerView list items. The constructor copies orientation,
 * drawable and thickness from a DividerBuilder. getItemOffsets reserves dividerSize below each
 * item when vertical, or to its right when horizontal. onDraw then paints the drawable inside that
 * reserved strip, adding each child's translation so the dividers follow item animations.
 */
package app.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration : RecyclerView.ItemDecoration {
    companion object {
        @JvmField
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    @JvmField
    val bounds: Rect
    @JvmField
    val orientation: Int
    @JvmField
    val divider: Drawable
    @JvmField
    val dividerSize: Int

    /**
     * The values are copied once, so later changes to the builder do not reach this decoration.
     */
    constructor(builder: DividerBuilder) {
        bounds = Rect()
        orientation = builder.orientation
        divider = builder.divider
        dividerSize = builder.dividerSize
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val orientation = orientation
        // 1 = vertical
        if (orientation == 1) {
            // Sets left, top and right to 0 and bottom to dividerSize.
            outRect[0, 0, 0] = dividerSize
            val p = parent.getChildViewHolder(view)
            if (p != null) p.getAbsoluteAdapterPosition()
        } else {
            // In the horizontal case the space goes on the right edge instead.
            outRect[0, 0, dividerSize] = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn until a layout manager is attached.
        if (parent.layoutManager == null) {
        } else {
            val orientation = orientation
            val divider = divider
            val dividerSize = dividerSize
            val bounds = bounds
            if (orientation == 1) {
                c.save()
                val left: Int
                val right: Int
                // With clipToPadding, drawing is clipped to the padded area and dividers span only
                // the inner width. Otherwise they span the full width.
                if (parent.clipToPadding) {
                    left = parent.paddingLeft
                    right = parent.width - parent.paddingRight
                    c.clipRect(
                        left,
                        parent.paddingTop,
                        right,
                        parent.height - parent.paddingBottom
                    )
                } else {
                    left = 0
                    right = parent.width
                }
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    // Skips the last attached child, so with 5 children on screen only 4 dividers
                    // are drawn. That child is the last visible view, not necessarily the last
                    // adapter item.
                    if (i != childCount - 1) {
                        val child = parent.getChildAt(i)
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        val bottom = bounds.bottom + Math.round(child.translationY)
                        // Setting top = bottom - dividerSize places the divider inside the bottom
                        // offset reserved by getItemOffsets.
                        val top = bottom - dividerSize
                        divider.setBounds(left, top, right, bottom)
                        divider.draw(c)
                    }
                }
                c.restore()
            } else {
                c.save()
                val top: Int
                val bottom: Int
                if (parent.clipToPadding) {
                    top = parent.paddingTop
                    bottom = parent.height - parent.paddingBottom
                    c.clipRect(
                        parent.paddingLeft,
                        top,
                        parent.width - parent.paddingRight,
                        bottom
                    )
                } else {
                    top = 0
                    bottom = parent.height
                }
                val childCount = parent.childCount
                // Unlike the vertical branch, every attached child gets a divider, including the
                // last.
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    val right = bounds.right + Math.round(child.translationX)
                    val left = right - dividerSize
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(c)
                }
                c.restore()
            }
        }
    }
}
