/*
 * Keeps selectedPosition and offset in step as the base view moves the wheel, and onScrollFinished
 * reports the settled position unless the list is empty. onDraw paints seven slots around the
 * selection. It takes colours, sizes and shadows from the companion fields, which all columns
 * share, and the band from PickerStyle.
 */
package app.view.gesture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import app.picker.model.PickerItem
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * One wheel column of a picker: a list of items, the centred one selected. The listener hears the
 * selection after each scroll; the formatter gives each item's text.
 */
class PickerColumn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PickerView(context, attrs) {

    fun interface OnSelectedListener {
        fun onSelected(column: PickerColumn, position: Int)
    }

    fun interface Formatter {
        fun format(column: PickerColumn, position: Int, item: PickerItem): CharSequence
    }

    val items = ArrayList<PickerItem>()

    var selectedPosition = 0
        private set

    private var circulation = false
    private var onSelectedListener: OnSelectedListener? = null
    private var formatter: Formatter? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val shadowPaint = Paint()

    fun setOnSelectedListener(listener: OnSelectedListener?) {
        onSelectedListener = listener
    }

    fun setFormatter(formatter: Formatter?) {
        this.formatter = formatter
        invalidate()
    }

    fun setIsCirculation(circulation: Boolean) {
        this.circulation = circulation
        invalidate()
    }

    fun setItems(values: List<PickerItem>, position: Int) {
        stopScroll()
        items.clear()
        items.addAll(values)
        offset = 0f
        // The upper bound is at least 0, so an empty list gives 0 and a position of 10 over 4
        // items gives 3. The listener is not called.
        selectedPosition = position.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        invalidate()
    }

    val selectedItem: PickerItem?
        get() = items.getOrNull(selectedPosition)

    /**
     * Wrapping needs circulation and more than VISIBLE_ITEMS items, so circulation with exactly 5
     * items still stops at both ends.
     */
    private fun wraps() = circulation && items.size > VISIBLE_ITEMS

    override fun moveBy(distance: Float) {
        if (items.isEmpty() || itemSize == 0) return
        offset += distance
        // Each half item of positive offset steps to the previous item. For example, itemSize 100
        // and offset 170 step back twice and leave -30.
        while (offset > itemSize / 2f) {
            if (selectedPosition == 0 && !wraps()) break
            selectedPosition = if (selectedPosition == 0) items.size - 1 else selectedPosition - 1
            offset -= itemSize
        }
        while (offset < -itemSize / 2f) {
            if (selectedPosition == items.size - 1 && !wraps()) break
            selectedPosition = if (selectedPosition == items.size - 1) 0 else selectedPosition + 1
            offset += itemSize
        }
        // At a non-wrapping end the loops stop early, so offset toward the outside is zeroed and
        // the wheel cannot be pulled past the first or last item.
        if (!wraps()) {
            if (selectedPosition == 0 && offset > 0) offset = 0f
            if (selectedPosition == items.size - 1 && offset < 0) offset = 0f
        }
    }

    override fun onScrollFinished() {
        if (items.isEmpty()) return
        onSelectedListener?.onSelected(this, selectedPosition)
    }

    /**
     * Asks for five rows of 44 dp, limited by the spec; at density 3 that is 132 px each, 660 px
     * in all. Width takes the default size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val itemHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP, resources.displayMetrics
        ).roundToInt()
        val height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (itemSize == 0) return
        drawIndicator(canvas)
        val scaled = resources.displayMetrics.scaledDensity
        // Three slots each side, one more than the visible half, so items sliding in at the edges
        // are drawn while offset is not 0.
        val half = VISIBLE_ITEMS / 2 + 1
        for (i in -half..half) {
            var position = selectedPosition + i
            if (wraps()) {
                // True modulo makes negative positions count from the end; -1 over 8 items gives
                // 7.
                position = ((position % items.size) + items.size) % items.size
            } else if (position < 0 || position >= items.size) {
                continue
            }
            val item = items[position]
            val text = formatter?.format(this, position, item) ?: item.text
            // Rows are placed along y only. An item is drawn as selected while its top is within
            // half an item of centerPoint.
            val top = centerPoint + i * itemSize + offset
            val distance = abs(top - centerPoint) / itemSize
            val selected = distance < 0.5f
            paint.color = if (selected) selectedTextColor else normalTextColor
            paint.textSize = (if (selected) selectedTextSize else normalTextSize) * scaled
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs in
            // the row.
            val baseline = top + itemSize / 2f - (paint.descent() + paint.ascent()) / 2f
            canvas.drawText(text, 0, text.length, centerX.toFloat(), baseline, paint)
        }
        drawShadows(canvas)
    }

    private fun drawIndicator(canvas: Canvas) {
        val top = centerPoint.toInt()
        val bottom = top + itemSize
        val lineHeight = PickerStyle.indicatorHeight
        // Nothing is drawn without a drawable. With a height, the two lines sit inside the band at
        // its top and bottom edges.
        val drawable = PickerStyle.indicatorDrawable ?: return
        if (lineHeight > 0) {
            drawable.setBounds(0, top, width, top + lineHeight)
            drawable.draw(canvas)
            drawable.setBounds(0, bottom - lineHeight, width, bottom)
            drawable.draw(canvas)
        } else {
            drawable.setBounds(0, top, width, bottom)
            drawable.draw(canvas)
        }
    }

    private fun drawShadows(canvas: Canvas) {
        // Each gradient runs from the outer edge toward the band, covering the area above
        // centerPoint and below the band's end. The shaders are rebuilt on every draw.
        val colors = shadowColors ?: return
        val top = centerPoint
        val bottom = centerPoint + itemSize
        shadowPaint.shader = LinearGradient(0f, 0f, 0f, top, colors, null, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), top, shadowPaint)
        shadowPaint.shader = LinearGradient(
            0f, height.toFloat(), 0f, bottom, colors, null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, bottom, width.toFloat(), height.toFloat(), shadowPaint)
    }

    companion object {
        const val ITEM_HEIGHT_DP = 44f

        @JvmField
        var selectedTextColor = Color.BLACK

        /**
         * Text sizes in sp.
         */
        @JvmField
        var selectedTextSize = 20

        @JvmField
        var normalTextColor = Color.GRAY

        @JvmField
        var normalTextSize = 17

        /**
         * Gradient from the column's edges towards the selected item; null draws none.
         */
        @JvmField
        var shadowColors: IntArray? = null
    }
}
