/*
 * Draws a vertical picker of text rows and turns touches into scrolling. The view owns the item
 * list, the paints and the drawing. All motion goes through scroller, whose offset in pixels (one
 * itemHeight per item) decides which row sits at the centre. While the finger is down, each drag
 * moves the offset directly. On release the view either starts a fling, which computeScroll
 * follows frame by frame, or asks scroller to snap. setDataList and setCurrentItem write
 * scroller's offset and lastIndex, then invalidate so that onDraw repaints.
 */
package com.pellenor.manager.charging.widget.time

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import app.ui.WheelScroller
import com.pellenor.manager.charging.R

/**
 * A vertical wheel of text items; the item at the centre is the selected one. The scroll offset
 * and the selection changes live in scroller.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * When true, indices wrap around in both drawing and flinging, so the wheel has no ends.
     */
    @JvmField
    var cyclic = false

    /**
     * Row height in pixels and also the offset step per item: an offset of 3 * itemHeight centres
     * item 3.
     */
    @JvmField
    var itemHeight = dp(40f).toInt()

    /** visible rows, odd so that one sits at the centre */
    var itemCount = 5
    var textColor = Color.GRAY
    var selectedTextColor = Color.BLACK
    /**
     * This is copied into dividerPaint only in init; onDraw draws with dividerPaint, not with this
     * field.
     */
    var dividerColor = Color.LTGRAY

    @JvmField
    val scroller = WheelScroller(context, this)

    private val items = ArrayList<String>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dividerPaint = Paint()
    /**
     * Measured in pixels per second; a release slower than this snaps instead of flinging.
     */
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    /**
     * Holds the y of the previous event, so each ACTION_MOVE scrolls by the distance since that
     * event rather than since the press.
     */
    private var lastTouchY = 0f

    init {
        paint.textSize = dp(16f)
        if (attrs != null) {
            // Every attribute falls back to the value already in its field, so attributes left out
            // of the XML keep the defaults above.
            val array = context.obtainStyledAttributes(attrs, R.styleable.WheelView)
            cyclic = array.getBoolean(R.styleable.WheelView_wheelCyclic, cyclic)
            itemHeight = array.getDimensionPixelSize(R.styleable.WheelView_wheelItemHeight, itemHeight)
            itemCount = array.getInt(R.styleable.WheelView_wheelItemCount, itemCount)
            paint.textSize = array.getDimension(R.styleable.WheelView_wheelTextSize, paint.textSize)
            textColor = array.getColor(R.styleable.WheelView_wheelTextColor, textColor)
            selectedTextColor = array.getColor(R.styleable.WheelView_wheelSelectedTextColor, selectedTextColor)
            dividerColor = array.getColor(R.styleable.WheelView_wheelDividerColor, dividerColor)
            array.getTextArray(R.styleable.WheelView_wheelEntries)?.let { entries ->
                entries.forEach { items.add(it.toString()) }
            }
            array.recycle()
        }
        dividerPaint.color = dividerColor
    }

    /**
     * Converts dp to pixels with the display density; for example, dp(40f) at density 2.0 gives
     * 80.
     */
    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    fun getItemSize(): Int = items.size

    /**
     * Every element is stored through toString(). The offset is kept, so the same index stays
     * centred if it still exists.
     */
    fun setDataList(list: List<*>) {
        items.clear()
        list.forEach { items.add(it.toString()) }
        // An offset past the new end is pulled back to the last item.
        if (!cyclic && items.isNotEmpty() && scroller.offset > (items.size - 1) * itemHeight) {
            scroller.offset = (items.size - 1) * itemHeight
        }
        scroller.lastIndex = scroller.currentIndex
        invalidate()
    }

    /**
     * Centres the item equal to the given text; an unknown text leaves the selection as it is.
     */
    fun setCurrentItem(item: String?) {
        // Matching uses equals, so among duplicate texts the first is chosen; null never matches.
        val index = items.indexOf(item)
        if (index < 0) return
        // Ends any running fling or snap first; otherwise computeScroll would keep moving the
        // offset away from the new item.
        scroller.forceFinished(true)
        // For example, index 2 with an itemHeight of 120 sets the offset to 240.
        scroller.offset = index * itemHeight
        scroller.lastIndex = index
        invalidate()
    }

    fun getCurrentIndex(): Int = scroller.currentIndex

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted height is itemCount rows, for example 5 × 40dp = 200dp. An exact or smaller
        // at-most parent size wins, and the width is whatever the parent offers.
        val height = resolveSize(itemHeight * itemCount, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val top = centerY - itemHeight / 2f
        canvas.drawLine(0f, top, width.toFloat(), top, dividerPaint)
        canvas.drawLine(0f, top + itemHeight, width.toFloat(), top + itemHeight, dividerPaint)
        if (items.isEmpty()) return
        // floorDiv keeps this right for negative cyclic offsets: an offset of -30 with itemHeight
        // 100 gives first -1 and shift 70.
        val first = Math.floorDiv(scroller.offset, itemHeight)
        val shift = scroller.offset - first * itemHeight
        // Draws one extra row past each visible edge so that partly scrolled rows appear;
        // itemCount 5 draws rows -3..3.
        val half = itemCount / 2 + 1
        // Half of ascent plus descent; subtracting it from y centres the glyphs on the row line
        // instead of resting them on the baseline.
        val textOffset = (paint.descent() + paint.ascent()) / 2
        for (row in -half..half) {
            var index = first + row
            if (cyclic) {
                // Wraps negative indices into range: index -1 with 7 items becomes 6.
                index = Math.floorMod(index, items.size)
            } else if (index < 0 || index >= items.size) {
                continue
            }
            val y = centerY + row * itemHeight - shift
            // The wrapped index is compared with scroller.currentIndex, so in cyclic mode every
            // visible copy of the selected item is highlighted.
            paint.color = if (index == scroller.currentIndex) selectedTextColor else textColor
            canvas.drawText(items[index], width / 2f, y - textOffset, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // An empty wheel refuses the gesture, leaving the touch to other views.
        if (items.isEmpty()) return false
        // The tracker is kept on scroller, created on the first event of a gesture, and recycled
        // and cleared on up or cancel.
        val tracker = scroller.velocityTracker ?: VelocityTracker.obtain().also { scroller.velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                // A press halts any fling and clears isScrolling, so computeScroll will not snap
                // after it.
                scroller.forceFinished(true)
                scroller.isScrolling = false
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving up gives a positive delta and raises the offset, which brings
                // later items toward the centre.
                scroller.scrollBy((lastTouchY - event.y).toInt(), false)
                lastTouchY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The velocity must be read before recycle, which makes the tracker unusable.
                tracker.computeCurrentVelocity(1000)
                scroller.lastVelocity = tracker.yVelocity
                tracker.recycle()
                scroller.velocityTracker = null
                if (Math.abs(scroller.lastVelocity) > minFlingVelocity) {
                    // Non-cyclic flings are bounded to 0..(size-1)*itemHeight, for example 0..1080
                    // for 10 items at 120 px.
                    val maxY = if (cyclic) Int.MAX_VALUE / 2 else (items.size - 1) * itemHeight
                    val minY = if (cyclic) Int.MIN_VALUE / 2 else 0
                    scroller.isScrolling = true
                    // yVelocity is negated because the offset grows when the finger moves up, and
                    // an upward finger gives a negative yVelocity.
                    scroller.fling(0, scroller.offset, 0, -scroller.lastVelocity.toInt(), 0, 0, minY, maxY)
                    invalidate()
                } else {
                    scroller.snapToItem()
                }
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * Follows a running fling or snap; a finished fling ends on an item.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scroller.scrollBy(scroller.currY - scroller.offset, false)
            invalidate()
        } else if (scroller.isScrolling) {
            scroller.isScrolling = false
            scroller.snapToItem()
        }
    }
}
