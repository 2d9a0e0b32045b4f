package app.view.gesture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A wheel of [itemCount] items along one axis; the item in the centre slot is the selected one.
 * Touches go through ViewGestureListener; a drag, fling or tap ends snapped on an item.
 */
open class PickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Told of the item that ends up in the centre slot. */
    interface OnSelectedListener {
        fun onSelected(view: PickerView, position: Int)
    }

    /** Gives the text shown for an item. */
    interface Formatter {
        fun format(view: PickerView, position: Int): CharSequence
    }

    var itemCount = 0
        set(value) {
            field = value
            selectedPosition = if (value == 0) 0 else selectedPosition.coerceIn(0, value - 1)
            scrollOffset = 0f
            invalidate()
        }
    var visibleItemCount = 5
    var itemSize = 0
    var isHorizontal = false
    var isCirculation = false
    var clickEnabled = true
    var flingEnabled = true
    var disallowParentIntercept = true
    var isDragging = false
    var touchX = 0f
    var touchY = 0f
    var centerOffset = 0f
    var centerX = 0
    var centerY = 0

    /** Start of the centre slot along the axis. */
    var centerPoint = 0
    var selectedPosition = 0
        private set

    /** How far the items are moved from the selected one, in pixels along the axis. */
    var scrollOffset = 0f
    val scroller = Scroller(context)
    var itemFormatter: Formatter? = null
    var selectedListener: OnSelectedListener? = null

    private var lastScrollerPosition = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    }
    private val gestureDetector = GestureDetector(context, ViewGestureListener(this))

    fun isScrolling(): Boolean = !scroller.isFinished

    @get:JvmName("scrollingNow")
    val isScrolling: Boolean
        get() = isScrolling()

    fun isFlinging(): Boolean = !scroller.isFinished && !isDragging

    fun stopScroll() {
        if (!scroller.isFinished) {
            scroller.forceFinished(true)
        }
    }

    /** Selects [position] at once, without telling the listener. */
    fun setSelectedPosition(position: Int) {
        stopScroll()
        selectedPosition = if (itemCount == 0) 0 else position.coerceIn(0, itemCount - 1)
        scrollOffset = 0f
        invalidate()
    }

    /** Moves the items by [distance] pixels; a positive distance brings earlier items into view. */
    fun smoothScrollBy(distance: Int) {
        stopScroll()
        lastScrollerPosition = 0
        if (isHorizontal) scroller.startScroll(0, 0, distance, 0, 300) else scroller.startScroll(0, 0, 0, distance, 300)
        invalidate()
    }

    fun fling(scroller: Scroller, velocity: Float) {
        lastScrollerPosition = 0
        val v = velocity.toInt()
        if (isHorizontal) {
            scroller.fling(0, 0, v, 0, Int.MIN_VALUE, Int.MAX_VALUE, 0, 0)
        } else {
            scroller.fling(0, 0, 0, v, 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        }
        invalidate()
    }

    /** Snaps to the nearest item. */
    fun adjustPosition() {
        stopScroll()
        val distance = -scrollOffset.roundToInt()
        if (distance != 0) {
            smoothScrollBy(distance)
        } else {
            notifySelected()
        }
    }

    private fun moveBy(distance: Float) {
        if (itemSize == 0 || itemCount == 0) return
        scrollOffset += distance
        // Each whole item passed moves the selection by one, toward earlier items for a positive
        // offset.
        while (scrollOffset >= itemSize / 2f) {
            if (!isCirculation && selectedPosition == 0) {
                scrollOffset = scrollOffset.coerceAtMost(itemSize / 2f)
                stopScroll()
                break
            }
            selectedPosition = (selectedPosition - 1 + itemCount) % itemCount
            scrollOffset -= itemSize
        }
        while (scrollOffset <= -itemSize / 2f) {
            if (!isCirculation && selectedPosition == itemCount - 1) {
                scrollOffset = scrollOffset.coerceAtLeast(-itemSize / 2f)
                stopScroll()
                break
            }
            selectedPosition = (selectedPosition + 1) % itemCount
            scrollOffset += itemSize
        }
        invalidate()
    }

    private fun notifySelected() {
        if (itemCount > 0) {
            selectedListener?.onSelected(this, selectedPosition)
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            val position = if (isHorizontal) scroller.currX else scroller.currY
            moveBy((position - lastScrollerPosition).toFloat())
            lastScrollerPosition = position
            if (scroller.isFinished) {
                adjustPosition()
            } else {
                postInvalidateOnAnimation()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        itemSize = (if (isHorizontal) w else h) / visibleItemCount
        centerX = w / 2
        centerY = h / 2
        centerPoint = (if (isHorizontal) centerX else centerY) - itemSize / 2
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val item = (paint.textSize * 2.2f).toInt()
        val width = resolveSize(if (isHorizontal) item * visibleItemCount else item * 2, widthMeasureSpec)
        val height = resolveSize(if (isHorizontal) item else item * visibleItemCount, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (itemCount == 0 || itemSize == 0) return
        val half = visibleItemCount / 2 + 1
        for (i in -half..half) {
            var position = selectedPosition + i
            if (isCirculation) {
                position = ((position % itemCount) + itemCount) % itemCount
            } else if (position < 0 || position >= itemCount) {
                continue
            }
            val text = itemFormatter?.format(this, position) ?: position.toString()
            val distance = i * itemSize + scrollOffset
            // Items fade toward the ends of the wheel.
            val fraction = (1f - abs(distance) / (half * itemSize)).coerceIn(0f, 1f)
            paint.color = Color.argb((255 * fraction).toInt(), 0x33, 0x33, 0x33)
            if (isHorizontal) {
                canvas.drawText(text, 0, text.length, centerX + distance, centerY - (paint.descent() + paint.ascent()) / 2, paint)
            } else {
                canvas.drawText(text, 0, text.length, centerX.toFloat(), centerY + distance - (paint.descent() + paint.ascent()) / 2, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                isDragging = true
                val distance = if (isHorizontal) event.x - touchX else event.y - touchY
                touchX = event.x
                touchY = event.y
                moveBy(distance)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging && scroller.isFinished) {
                    isDragging = false
                    adjustPosition()
                }
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return handled || super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        notifySelected()
        return super.performClick()
    }
}
