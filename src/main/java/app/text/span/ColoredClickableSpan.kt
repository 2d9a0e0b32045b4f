/*
 * Styles clickable text in one colour, with no underline or shadow; subclasses only supply the
 * click.
 */
package app.text.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ColoredClickableSpan(
    private val textColor: String = "#FF3176F6"
) : ClickableSpan() {

    private val bold: Boolean = false

    final override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isFakeBoldText = bold
        // A malformed colour string throws here, during drawing.
        ds.color = Color.parseColor(textColor)
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
