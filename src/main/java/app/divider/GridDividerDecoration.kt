/*
 * Reserves and paints the gaps between cells of a RecyclerView grid laid out by GridLayoutManager
 * or StaggeredGridLayoutManager. getItemOffsets reserves space around each cell, and onDraw paints
 * the divider into that space. Both take spanCount from the layout manager and split the gap with
 * averageSpacing = spacing * (spanCount - 1) / spanCount, so every cell gives up the same total
 * width. isLastRow decides whether the bottom row loses its gap, unless includeEdge is set.
 * Callers must assign divider, spacing, orientation and bounds before use.
 */
package app.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridDividerDecoration : RecyclerView.ItemDecoration() {
    companion object {
        @JvmField
        val ATTRS = intArrayOf(android.R.attr.listDivider)

        /**
         * Positions are 0-based. With 7 items in 3 spans, mod is 1 and lineNum is 2, so only
         * position 6 counts as last. With 6 items, mod is 0, so positions 3 to 5 count. With
         * itemCount 0, lineNum is 0 and every position counts as last.
         */
        @JvmStatic
        fun isLastRow(itemCount: Int, spanCount: Int, position: Int): Boolean {
            val mod = itemCount % spanCount
            val lineNum = itemCount / spanCount
            if (mod > 0) {
                if (position + 1 > spanCount * lineNum) return true
            } else if (mod == 0 && position + 1 > (lineNum - 1) * spanCount) {
                return true
            }
            return false
        }
    }

    /**
     * While this is null, getItemOffsets and onDraw reserve and paint nothing.
     */
    @JvmField
    var divider: Drawable? = null
    /**
     * Scratch Rect filled by getDecoratedBoundsWithMargins in onDraw. It must be assigned before
     * drawing, or the !! there throws.
     */
    @JvmField
    var bounds: Rect? = null
    /**
     * Gap in pixels between neighbouring cells.
     */
    @JvmField
    var spacing = 0
    // 1 = vertical
    @JvmField
    var orientation = 0
    @JvmField
    var includeEdge = false

    var dividerSize: Int
        get() = spacing
        set(value) {
            spacing = value
        }

    var type: Int
        get() = orientation
        set(value) {
            orientation = value
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Returns without touching outRect.
        if (divider == null) return
        val layoutManager = parent.layoutManager
        var spanCount = -1
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        // Example: spacing 12 with 3 spans gives 8. With any other layout manager, spanCount stays
        // -1 and the check below discards this value.
        val averageSpacing = spacing * (spanCount - 1) / spanCount
        val spacing1 = spacing
        if (spanCount < 0) {
            outRect[0, 0, 0] = 0
            return
        }
        val itemCount = if (parent.adapter != null) parent.adapter!!.itemCount else 0
        val currentPostion = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Only 1 selects the vertical grid. The default 0, and any other value, takes the
        // horizontal branch.
        if (orientation == 1) {
            if (includeEdge || !isLastRow(itemCount, spanCount, currentPostion)) {
                val column = currentPostion % spanCount
                // With spacing 12 and 3 spans (averageSpacing 8), columns 0, 1 and 2 get left 0,
                // 4, 8 and right 8, 4, 0. Each gap between columns then totals 12, and the outer
                // edges get nothing.
                outRect.left = (spacing1 - averageSpacing) * column
                outRect.top = 0
                outRect.right = averageSpacing - outRect.left
                outRect.bottom = spacing1
            } else {
                val column = currentPostion % spanCount
                outRect.left = (spacing1 - averageSpacing) * column
                outRect.top = 0
                outRect.right = averageSpacing - outRect.left
                outRect.bottom = 0
            }
        } else {
            outRect.left = 0
            // In the horizontal grid, the span index splits top and bottom in the same way, and
            // every cell gets a full gap on its right.
            val `val` = currentPostion % spanCount
            outRect.top = (spacing1 - averageSpacing) * `val`
            outRect.right = spacing1
            outRect.bottom = averageSpacing - outRect.top
        }
    }

    /**
     * Takes each cell's role from its index among the attached children (i % spanCount), not from
     * its adapter position.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        var spanCount = -1
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        if (spanCount < 0) return
        canvas.save()
        val orientation = orientation
        val bounds = bounds
        val spacing = spacing
        val divider = divider
        // Here 0 selects the horizontal drawing, but getItemOffsets tests for 1. Any value other
        // than 0 or 1 is therefore offset as horizontal but drawn as vertical.
        if (orientation == 0) {
            if (divider != null) {
                val averageSpacing = spacing * (spanCount - 1) / spanCount
                val viewCount = parent.childCount
                for (i in 0 until viewCount) {
                    val child = parent.getChildAt(i)
                    parent.getDecoratedBoundsWithMargins(child, bounds!!)
                    // The first cell of each group paints a full averageSpacing strip at its
                    // bottom, the last cell at its top, and middle cells paint half strips at both
                    // ends. Every cell also paints a strip of width spacing on its right.
                    if (i % spanCount == 0) {
                        //底
                        divider.setBounds(bounds.left, bounds.bottom - averageSpacing, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                        //右
                        divider.setBounds(bounds.right - spacing, bounds.top, bounds.right, bounds.bottom - averageSpacing)
                        divider.draw(canvas)
                    } else if ((i + 1) % spanCount == 0) {
                        //上
                        divider.setBounds(bounds.left, bounds.top, bounds.right, bounds.top + averageSpacing)
                        divider.draw(canvas)
                        //右
                        divider.setBounds(bounds.right - spacing, bounds.top + averageSpacing, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                    } else {
                        //上
                        divider.setBounds(bounds.left, bounds.top, bounds.right, bounds.top + averageSpacing / 2)
                        divider.draw(canvas)
                        //底
                        divider.setBounds(bounds.left, bounds.bottom - averageSpacing / 2, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                        //右
                        divider.setBounds(bounds.right - spacing, bounds.top + averageSpacing / 2, bounds.right, bounds.bottom - averageSpacing / 2)
                        divider.draw(canvas)
                    }
                    if (i == viewCount - 1 && (i + 1) % spanCount != 0) { //最后与列数不能整除的列
                        //底
                        divider.setBounds(bounds.left, bounds.bottom, bounds.right, bounds.bottom + averageSpacing)
                        divider.draw(canvas)
                    }
                }
            }
        } else {
            if (divider != null) {
                val averageSpacing = spacing * (spanCount - 1) / spanCount
                // As in getItemOffsets, with no adapter itemCount is 0.
                val itemCount = parent.adapter?.itemCount ?: 0
                val viewCount = parent.childCount
                for (i in 0 until viewCount) {
                    val child = parent.getChildAt(i)
                    val currentPostion = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                    parent.getDecoratedBoundsWithMargins(child, bounds!!)
                    // This strip matches the bottom offset from getItemOffsets, so it is skipped
                    // for the last row unless includeEdge is set.
                    if (includeEdge || !isLastRow(itemCount, spanCount, currentPostion)) {
                        //底
                        divider.setBounds(bounds.left, bounds.bottom - spacing, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                    }
                    // The first column paints averageSpacing on its right, the last column on its
                    // left, and middle columns half on each side.
                    if (i % spanCount == 0) {
                        //右
                        divider.setBounds(bounds.right - averageSpacing, bounds.top, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                    } else if ((i + 1) % spanCount == 0) {
                        //左
                        divider.setBounds(bounds.left, bounds.top, bounds.left + averageSpacing, bounds.bottom)
                        divider.draw(canvas)
                    } else {
                        //左
                        divider.setBounds(bounds.left, bounds.top, bounds.left + averageSpacing / 2, bounds.bottom)
                        divider.draw(canvas)
                        //右
                        divider.setBounds(bounds.right - averageSpacing / 2, bounds.top, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                    }
                    if (i == viewCount - 1 && (i + 1) % spanCount != 0) { //最后与列数不能整除的列
                        //右
                        divider.setBounds(bounds.right, bounds.top, bounds.right + averageSpacing, bounds.bottom)
                        divider.draw(canvas)
                    }
                }
            }
        }
        // Matches the save() above. The early return comes before save(), so every path leaves the
        // canvas balanced.
        canvas.restore()
    }
}
