/*
 * Truncates the float to a Long before formatting, so fractions of a byte are dropped.
 */
package assay

import app.utils.CommonUtils
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels a chart point, a byte count, as its size text.
 */
class LineValueFormatter : ValueFormatter() {
    override fun a(value: Float): String = CommonUtils.formatBytes(value.toLong())
}
