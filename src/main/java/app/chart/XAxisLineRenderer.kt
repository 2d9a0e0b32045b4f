/*
 * Draws the X axis lines in place of the base renderer. Top placements get a plain line along the
 * content's top edge. Bottom placements get a line that overhangs both ends of the content by
 * defaultHeight, with a two-stroke arrowhead at its right tip. BOTH_SIDED draws both. Overhang,
 * arrow length and arrow angle are read from the owning LineChartView on every draw, so changing
 * them reshapes the next frame.
 */
package app.chart

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import chart.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.pellenor.manager.charging.widget.LineChartView
import kotlin.math.cos
import kotlin.math.sin

class XAxisLineRenderer(
    val chartView: LineChartView,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis?,
    transformer: Transformer?
) : XAxisRenderer(viewPortHandler, xAxis, transformer) {

    /**
     * 重写父类的drawAxisLine方法，在下坐标轴右端绘制箭头
     * @param c 画布
     */
    override fun drawAxisLine(c: Canvas?) {
        if (!xAxis.isDrawAxisLineEnabled || !xAxis.isEnabled) {
            return
        }
        linePaint.color = xAxis.axisLineColor
        linePaint.strokeWidth = xAxis.axisLineWidth
        // Clearing the path effect makes the axis solid, whatever effect the inherited paint held
        // before.
        linePaint.pathEffect = null
        if (xAxis.position == XAxis.XAxisPosition.TOP
            || xAxis.position == XAxis.XAxisPosition.TOP_INSIDE
            || xAxis.position == XAxis.XAxisPosition.BOTH_SIDED
        ) {
            // c!! throws NullPointerException if the canvas passed in is null.
            c!!.drawLine(
                viewPortHandler.contentRect.left, viewPortHandler.contentRect.top,
                viewPortHandler.contentRect.right, viewPortHandler.contentRect.top, linePaint
            )
        }
        if (xAxis.position == XAxis.XAxisPosition.BOTTOM
            || xAxis.position == XAxis.XAxisPosition.BOTTOM_INSIDE
            || xAxis.position == XAxis.XAxisPosition.BOTH_SIDED
        ) {
            // 下坐标轴线起点的X坐标
            var endX = viewPortHandler.contentRect.left - chartView.defaultHeight
            // 下坐标轴线的Y坐标
            var endY = viewPortHandler.contentRect.bottom
            // 绘制直线
            c!!.drawLine(
                endX, endY,// 开始点坐标
                viewPortHandler.contentRect.right + chartView.defaultHeight, endY, // 结束点坐标
                linePaint // 画笔
            )
            // The arrow tip is the right end of the extended line. Each stroke runs back by
            // cos(angle)*arrowLength and away from the line by sin(angle)*arrowLength, the first
            // upward and the second downward. With arrowAngle 30 and arrowLength 10, the strokes
            // end 8.66 px left of the tip and 5 px above and below it.
            endX = viewPortHandler.contentRect.right + chartView.defaultHeight
            endY = viewPortHandler.contentRect.bottom
            val arrowLength: Float = chartView.arrowLength
            val angle = Math.toRadians(chartView.arrowAngle.toDouble())
            val arrowStartX =
                (endX - cos(angle) * arrowLength).toFloat()
            val arrowStartY =
                (endY - sin(angle) * arrowLength).toFloat()
            val arrowEndX =
                (endX - cos(angle) * arrowLength).toFloat()
            val arrowEndY =
                (endY + sin(angle) * arrowLength).toFloat()
            c.drawLine(endX, endY, arrowStartX, arrowStartY, linePaint)
            c.drawLine(endX, endY, arrowEndX, arrowEndY, linePaint)
        }
    }
}
