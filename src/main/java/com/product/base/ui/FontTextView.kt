/*
 * A text view that reads a useFontName index from its attributes when created and reapplies its
 * typeface, keeping the current style; setTypeface is final, so subclasses cannot change how it is
 * applied.
 */
package com.product.base.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.product.base.R

open class FontTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : AppCompatTextView(context, attributeSet) {

    init {
        val fontNameArray = arrayOf(
            "rubik_medium",
            "rubik_regular",
        )
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.FontTextView)
        val index = typedArray.getInt(R.styleable.FontTextView_useFontName, 0)
        val fontName = fontNameArray[index]
        typedArray.recycle()

        // Keeps the bold or italic style of the inherited typeface, or NORMAL when there is none.
        val style = typeface?.style ?: Typeface.NORMAL

        super.setTypeface(getUseTypeface(), style)
    }

    private fun getUseTypeface(): Typeface {
        return Typeface.DEFAULT
    }

    final override fun setTypeface(typeface: Typeface?, style: Int) {
        super.setTypeface(typeface, style)
    }
}
