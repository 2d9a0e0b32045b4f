/*
 * Gives the agreement links their colour without an underline. Subclasses must still supply
 * onClick, because ClickableSpan leaves it abstract.
 */
package app.login.ui

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A link in the agreement text: drawn in [color], not underlined.
 */
abstract class ProtocolSpan(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
