/*
 * Turns touches and scroller ticks into moveBy calls and leaves item logic to subclasses. On
 * release, or when a scroll ends, adjustPosition scrolls by the rounded negative offset. Only a
 * smooth scroll ending with offset 0, or one of length zero, reaches onScrollFinished.
 */
package app.view.gesture

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A wheel of equally sized items along one axis. The item at the centre is the selected one; offset
 * is how far the wheel is moved away from it. Drags move the wheel, flings and taps scroll it, and
 * every scroll ends with the nearest item centred.
 */
abstract class PickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var disallowParentIntercept = true
    var isHorizontal = false
    var clickEnabled = true
    var flingEnabled = true
    var isDragging = false
    var touchX = 0f
    var touchY = 0f
    var centerOffset = 0f
    var centerX = 0
    var centerY = 0

    /**
     * Start of the centre item along the axis.
     */
    var centerPoint = 0f
    var itemSize = 0
    var offset = 0f
    val scroller = Scroller(context)

    private var flinging = false
    private var lastScroll = 0
    private val gestureDetector = GestureDetector(context, ViewGestureListener(this))

    /**
     * A drag or a smooth scroll is running.
     */
    @get:JvmName("getScrollingState")
    val isScrolling: Boolean
        get() = isDragging || (!scroller.isFinished && !flinging)

    /**
     * Any scroll of the scroller is running.
     */
    fun isScrolling(): Boolean = !scroller.isFinished

    fun isFlinging(): Boolean = flinging && !scroller.isFinished

    /**
     * Moves the wheel by distance px; a column stops at its first and last item unless it wraps.
     */
    abstract fun moveBy(distance: Float)

    /**
     * Called once the wheel has settled with an item centred.
     */
    abstract fun onScrollFinished()

    /**
     * Item size is the axis length over VISIBLE_ITEMS by integer division, and centerPoint starts
     * that item half an item before the middle. Height 660 gives itemSize 132, centerY 330 and
     * centerPoint 264.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2
        centerY = h / 2
        itemSize = (if (isHorizontal) w else h) / VISIBLE_ITEMS
        centerPoint = (if (isHorizontal) centerX else centerY) - itemSize / 2f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // The detector sees each event before the handling below. If it starts a scroll on this
        // release, the scroller is still running and the snap is skipped.
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val distance = if (isHorizontal) event.x - touchX else event.y - touchY
                // Once dragging, every move applies. The touch point is stored after each step, so
                // the next distance is only the new movement.
                if (isDragging || abs(distance) > 0f) {
                    isDragging = true
                    moveBy(distance)
                    touchX = event.x
                    touchY = event.y
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                if (scroller.isFinished) adjustPosition()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            val current = if (isHorizontal) scroller.currX else scroller.currY
            // Positions count from 0 at each start, so only the change since the last tick is
            // passed on; currY 30 then 55 moves the wheel 30 then 25 px.
            moveBy((current - lastScroll).toFloat())
            lastScroll = current
            invalidate()
            if (scroller.isFinished) scrollEnded()
        }
    }

    /**
     * After a fling, or a smooth scroll that leaves offset, another snap runs, so the listener
     * fires only once offset is 0 or the snap rounds to 0.
     */
    private fun scrollEnded() {
        if (flinging) {
            flinging = false
            adjustPosition()
        } else if (offset == 0f) {
            onScrollFinished()
        } else {
            adjustPosition()
        }
    }

    fun smoothScrollBy(distance: Int) {
        if (distance == 0) {
            onScrollFinished()
            return
        }
        lastScroll = 0
        flinging = false
        if (isHorizontal) {
            scroller.startScroll(0, 0, distance, 0, SCROLL_DURATION)
        } else {
            scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION)
        }
        invalidate()
    }

    fun fling(scroller: Scroller, velocity: Float) {
        lastScroll = 0
        flinging = true
        val v = velocity.toInt()
        if (isHorizontal) {
            // The other axis gets bounds 0 to 0, so the fling moves along the wheel's axis only.
            scroller.fling(0, 0, v, 0, Int.MIN_VALUE / 2, Int.MAX_VALUE / 2, 0, 0)
        } else {
            scroller.fling(0, 0, 0, v, 0, 0, Int.MIN_VALUE / 2, Int.MAX_VALUE / 2)
        }
        invalidate()
    }

    /**
     * Centres the nearest item.
     */
    fun adjustPosition() {
        if (!scroller.isFinished) return
        // Offset 12.4 scrolls -12, and the 0.4 left then rounds to a zero scroll, which reports
        // the finish directly.
        smoothScrollBy(-offset.roundToInt())
    }

    fun stopScroll() {
        // Leaves offset where it stands; setItems resets it afterwards.
        if (!scroller.isFinished) scroller.forceFinished(true)
        flinging = false
    }

    companion object {
        const val VISIBLE_ITEMS = 5
        const val SCROLL_DURATION = 250
    }
}
