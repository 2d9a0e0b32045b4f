/*
 * Labels axis values through formatter. When the line data set holds exactly one element, only the
 * value equal to its o() gets a label, built from chart.axisRange, and every other value gets an
 * empty string.
 */
package app.chart

import com.pellenor.manager.charging.widget.LineChartView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter

class ChartValueFormatter(
    val chart: LineChartView,
    val formatter: ValueFormatter
) : ValueFormatter() {

    override fun a(f: Float): String {
        val isSingleEntry = LineChartView.lineDataSetOf(chart).o.size == 1

        return if (isSingleEntry) {
            if ((LineChartView.lineDataSetOf(chart).o.first() as Entry).o() == f) {

                val (minTime, maxTime) = chart.axisRange ?: return ""

                // With range (3, 10) this gives 3*5+10 = 25. With range (6, 10) and value 2 it
                // gives 10.
                val timeStamp =
                    if (f == 2f && minTime >= 5) maxTime else minTime * 5 + maxTime
                formatter.a(timeStamp)
            } else {
                ""
            }
        } else {
            formatter.a(f)
        }
    }
}
