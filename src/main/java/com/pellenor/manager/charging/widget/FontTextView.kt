/*
 * A text view that picks one of several bundled typefaces from a layout attribute and applies it
 * once, at construction. The useFontName attribute is an index into fontNames, and the chosen name
 * selects a lazily loaded typeface in useTypeface. init then applies that typeface while keeping
 * the current style.
 */
package com.pellenor.manager.charging.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pellenor.manager.charging.R
import kotlin.jvm.JvmOverloads
import app.chart.TypefaceLoader

class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    /**
     * The position in this array equals the useFontName attribute value, so reordering the entries
     * changes which font each layout gets.
     */
    private val fontNames = arrayOf(
        "din_bold",// 0
        "default",// 1
        "calorie", // 2
        "pop_bold", //3
        "clean" //4
    )
    var fontName: String = fontNames[0]
    private val dinBoldFont by lazy { TypefaceLoader(context, 2)() as Typeface? }
    private val calorieFont by lazy { TypefaceLoader(context, 0)() as Typeface? }
    private val popBoldFont by lazy { TypefaceLoader(context, 3)() as Typeface? }
    private val cleanFont by lazy { TypefaceLoader(context, 1)() as Typeface? }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView)
        // A missing attribute gives 0, which is din_bold, and a value outside 0..4 throws
        // ArrayIndexOutOfBoundsException.
        fontName = fontNames[array.getInt(R.styleable.FontTextView_useFontName, 0)]
        array.recycle()

        // Only the selected lazy typeface is loaded, and "default" (index 1) falls to
        // Typeface.DEFAULT. Changing fontName later does not re-apply a font on its own.
        setTypeface(useTypeface, typeface?.style ?: Typeface.NORMAL)
        includeFontPadding = false
    }

    private val useTypeface: Typeface?
        private get() = when (fontName) {
            fontNames[0] -> {
                dinBoldFont
            }
            fontNames[2] -> {
                calorieFont
            }
            fontNames[3] -> {
                popBoldFont
            }
            fontNames[4] -> {
                cleanFont
            }
            else -> {
                Typeface.DEFAULT
            }
        }

    override fun setTypeface(tf: Typeface?, style: Int) {
        super.setTypeface(tf, style)
    }
}
