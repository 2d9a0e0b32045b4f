/*
 * Accepts an edit only if the field's resulting text is a valid decimal.
 */
package app.network3

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets the quota field hold a plain decimal number: digits, at most one point after at least one
 * digit, and at most two digits after the point.
 */
class DecimalInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The text as it would read after the edit. "12.3" plus "4" gives "12.34", which is
        // accepted; a further "5" gives "12.345", which is rejected.
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        // Null keeps the input and empty text drops it. An empty result is allowed so the field
        // can be cleared.
        return if (result.isEmpty() || PATTERN.matches(result)) null else ""
    }

    companion object {
        private val PATTERN = Regex("\\d+(\\.\\d{0,2})?")
    }
}
