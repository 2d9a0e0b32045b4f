/*
 * Builds one chart component per type code when invoked and returns it as Any. Type 0 inflates the
 * chart layout into chartView and wraps the found LineChart in a LineChartHolder. Type 2 returns
 * the binding's lineChart. Types 1, 4 and any other code build renderers over the chart returned
 * by LineChartView.lineChartOf. Type 3 creates the single line data set, first with default values
 * and then with chartView's colours and sizes, installs it on that chart through setData and
 * returns the set.
 */
package app.chart

import android.graphics.Color
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.widget.LineChartView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import display.ScreenMetrics
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultFillFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import linechart.LineChartHolder

class LineChartFactory(val chartView: LineChartView, val type: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                LayoutInflater.from(chartView.viewContext)
                    .inflate(R.layout.layout_line_chart, chartView)
                // A missing lineChart view is reported with its resource name instead of a holder
                // being returned without a chart.
                val root = ViewBindings.findChildViewById(chartView, R.id.lineChart) as LineChart?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + chartView.resources.getResourceName(R.id.lineChart)
                    )

                LineChartHolder(chartView, root)
            }

            1 -> {
                HighlightRenderer(
                    chartView,
                    LineChartView.lineChartOf(chartView),
                    LineChartView.lineChartOf(chartView).animator,
                    LineChartView.lineChartOf(chartView).viewPortHandler
                )
            }

            2 -> {
                LineChartView.bindingOf(chartView).lineChart
            }

            3 -> {
                // inputValues starts empty and becomes the set's o, so the chart begins with no
                // entries.
                val inputValues = ArrayList<Entry>()
                val mainSet = LineDataSet()
                // The lines from here to the fill formatter assign the set's starting values.
                // Several of them are overwritten further down by chartView's settings.
                mainSet.a = null
                mainSet.b = null
                mainSet.c = "DataSet"
                mainSet.d = 1
                mainSet.e = true
                mainSet.g = 3
                mainSet.h = Float.NaN
                mainSet.i = Float.NaN
                mainSet.j = true
                mainSet.k = true
                mainSet.l = MPPointF(0)
                mainSet.m = 17.0f
                mainSet.n = true
                mainSet.a = ArrayList<Int>()
                mainSet.b = ArrayList<Int>()
                mainSet.a.add(Color.rgb(140, 234, 255))
                mainSet.b.add(-16777216)
                mainSet.c = ""
                // These two pairs start at the opposite extremes -Float.MAX_VALUE and
                // Float.MAX_VALUE before the set's a() runs.
                mainSet.p = -3.4028235E38f
                mainSet.q = Float.MAX_VALUE
                mainSet.r = -3.4028235E38f
                mainSet.s = Float.MAX_VALUE
                mainSet.o = inputValues
                mainSet.a()
                mainSet.t = Color.rgb(255, 187, 115)
                mainSet.u = true
                mainSet.v = true
                mainSet.w = 0.5f
                mainSet.w = Utils.c(0.5f)
                mainSet.x = Color.rgb(140, 234, 255)
                mainSet.z = 85
                mainSet.A = 2.5f
                mainSet.B = false
                mainSet.C = 1
                mainSet.D = null
                mainSet.E = -1
                mainSet.F = 8.0f
                mainSet.G = 4.0f
                mainSet.H = 0.2f
                mainSet.I = DefaultFillFormatter(0)
                mainSet.J = true
                mainSet.K = true
                val defaultCircleColors = ArrayList<Int>()
                mainSet.D = defaultCircleColors
                defaultCircleColors.clear()
                mainSet.D.add(Color.rgb(140, 234, 255))

                // line width is kept between 0 and 10 dp
                var lineWidth = mainSet.A
                // With the 2.5 set above, both checks pass and 2.5 goes to Utils.c. A value of -1
                // would become 0, and 12 would become 10.
                if (lineWidth < 0.0f) {
                    lineWidth = 0.0f
                }
                mainSet.A = Utils.c(if (lineWidth > 10.0f) 10.0f else lineWidth)

                val lineColors = ArrayList<Int>()
                lineColors.add(chartView.lineColor)
                mainSet.a = lineColors
                // The text size is divided by ScreenMetrics.density before Utils.c, so 30 at
                // density 3 passes 10.
                mainSet.m = Utils.c(chartView.valueTextSize / ScreenMetrics.density)
                val valueTextColor = chartView.valueTextColor
                // The list is cleared rather than replaced, which leaves it with one entry holding
                // chartView.valueTextColor.
                mainSet.b.clear()
                mainSet.b.add(valueTextColor)
                val circleColors = ArrayList<Int>()
                circleColors.add(chartView.circleColor)
                mainSet.D = circleColors
                mainSet.E = chartView.circleHoleColor
                mainSet.B = true
                // The fill reaches down to the left axis minimum. That minimum is read each time
                // the formatter is called, so the fill follows later changes to the axis.
                mainSet.I = IFillFormatter { _, _ -> LineChartView.lineChartOf(chartView).axisLeft.axisMinimum }
                mainSet.y = chartView.fillDrawable

                val lineData = LineData()
                // The LineData bounds also start at opposite extremes before a() runs over the
                // one-element data set list.
                lineData.a = -3.4028235E38f
                lineData.b = Float.MAX_VALUE
                lineData.c = -3.4028235E38f
                lineData.d = Float.MAX_VALUE
                lineData.e = -3.4028235E38f
                lineData.f = Float.MAX_VALUE
                lineData.g = -3.4028235E38f
                lineData.h = Float.MAX_VALUE
                val dataSets = ArrayList<LineDataSet>()
                dataSets.add(mainSet)
                lineData.i = dataSets
                lineData.a()
                LineChartView.lineChartOf(chartView).setData(lineData)
                // The data set is returned, while the LineData that holds it is kept only by the
                // chart after setData.
                mainSet
            }

            4 -> {
                // Type 4 and the else branch differ only in the renderer class and the axis they
                // pass. This one passes xAxis, YAxisLineRenderer gets axisLeft, and both get the
                // chart's g(1).
                XAxisLineRenderer(
                    chartView,
                    LineChartView.lineChartOf(chartView).viewPortHandler,
                    LineChartView.lineChartOf(chartView).xAxis,
                    LineChartView.lineChartOf(chartView).g(1)
                )
            }

            else -> {
                YAxisLineRenderer(
                    chartView,
                    LineChartView.lineChartOf(chartView).viewPortHandler,
                    LineChartView.lineChartOf(chartView).axisLeft,
                    LineChartView.lineChartOf(chartView).g(1)
                )
            }
        }
    }
}
