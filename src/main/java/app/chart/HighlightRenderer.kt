/*
 * Line chart renderer that replaces the base j with its own point markers and draws the base m's
 * text 20 units higher. Three paints are styled once in init from chartView's circle settings.
 * Together they draw each marker as a shadowed grey disc, a circle in circleColor and a smaller
 * hole in circleHoleColor. Only the first data set's entries are mapped to screen points, and each
 * is tested against the viewport before it is drawn.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Paint
import app.login.ui.ResourceUtils
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.widget.LineChartView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class HighlightRenderer(
    val chartView: LineChartView,
    chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val holePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        fillPaint.apply {
            alpha = 128
            color = ResourceUtils.getColor(R.color.color_757575)
            style = Paint.Style.FILL

            // The shadow blur is half the circle radius and the shadow is offset downward by a
            // quarter radius, so radius 8 gives blur 4 and offset 2.
            setShadowLayer(
                chartView.circleRadius / 2f, 0f,
                chartView.circleRadius / 4f,
                ResourceUtils.getColor(R.color.color_757575)
            )
        }

        circlePaint.apply {
            color = chartView.circleColor
            style = Paint.Style.FILL
        }

        holePaint.apply {
            color = chartView.circleHoleColor
            style = Paint.Style.FILL
        }
    }


    override fun j(canvas: Canvas?) {
        val dataIndex = 0
        val data = i.lineData
        val circleDataSet = data.b(dataIndex) as LineDataSet
        for (entry in circleDataSet.o as List<Entry>) {
            val p = LineChartView.lineChartOf(chartView)
                .g(circleDataSet.d)
                .a(entry.o(), entry.n())
            // The loop ends at the first entry whose x fails the viewport's c check, so later
            // entries are never visited. Entries that fail b are skipped but the loop goes on.
            if (!(this.b as ViewPortHandler).c(p.b.toFloat())) break
            if ((this.b as ViewPortHandler).b(p.b.toFloat())) {
                // For the bottom-edge test, y is truncated to two decimals, so 200.459 is compared
                // as 200.45.
                val y = p.c.toFloat()
                val contentRect = (this.b as ViewPortHandler).b
                // only draw circles whose centre lies vertically inside the content area
                if (contentRect.top <= y && contentRect.bottom >= (y * 100f).toInt() / 100f) {
                    // Draw order matters: the opaque circle covers the grey disc except for its
                    // shadow, and the hole is painted last, on top.
                    canvas!!.drawCircle(p.b.toFloat(), p.c.toFloat(), chartView.circleRadius.toFloat(), fillPaint)
                    canvas.drawCircle(p.b.toFloat(), p.c.toFloat(), chartView.circleRadius.toFloat(), circlePaint)
                    canvas.drawCircle(p.b.toFloat(), p.c.toFloat(), chartView.circleHoleRadius.toFloat(), holePaint)
                }
            }
        }
    }

    override fun m(
        canvas: Canvas?,
        text: String?,
        x: Float,
        y: Float,
        color: Int
    ) {
        // Only y changes, so a label asked for at y 100 is drawn at 80.
        super.m(canvas, text, x, y - 20, color)
    }
}
