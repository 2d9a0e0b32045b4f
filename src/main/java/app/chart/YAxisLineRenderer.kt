/*
 * Replaces the base Y axis line drawing. A left-dependent axis gets a vertical line from
 * defaultHeight above the content top down to the content bottom, capped with an upward two-stroke
 * arrowhead. Any other axis gets a plain vertical line at the content's right edge, starting from
 * the same raised top. The left line sits defaultHeight left of the content, the same x where the
 * X axis renderer starts its bottom line, so the two axes meet in one corner.
 */
package app.chart

import android.graphics.Canvas
import com.github.mikephil.charting.components.YAxis
import chart.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.pellenor.manager.charging.widget.LineChartView
import kotlin.math.cos
import kotlin.math.sin

class YAxisLineRenderer(
    val chartView: LineChartView,
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis?,
    trans: Transformer?,
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    /**
     * 绘制坐标轴线，左坐标轴顶端带箭头
     */
    override fun drawAxisLine(c: Canvas?) {
        if (!yAxis.isEnabled || !yAxis.isDrawAxisLineEnabled) {
            return
        }

        // Only color and width are set here; any path effect already on the paint stays in use.
        linePaint.color = yAxis.axisLineColor
        linePaint.strokeWidth = yAxis.axisLineWidth

        if (yAxis.axisDependency == YAxis.AxisDependency.LEFT) {
            // 绘制左坐标轴
            // 绘制基线
            var startX = viewPortHandler.contentRect.left - chartView.defaultHeight
            var startY = viewPortHandler.contentRect.top - chartView.defaultHeight
            val endX = viewPortHandler.contentRect.left - chartView.defaultHeight
            val endY = viewPortHandler.contentRect.bottom
            c!!.drawLine(
                startX, startY,// 开始点坐标
                endX, endY, // 结束点坐标
                linePaint // 画笔
            )

            // 绘制箭头
            startX = viewPortHandler.contentRect.left - chartView.defaultHeight
            startY = viewPortHandler.contentRect.top - chartView.defaultHeight
            val arrowLength: Float = chartView.arrowLength
            val angle = Math.toRadians(chartView.arrowAngle.toDouble())
            // Screen y grows downward, so adding cos puts both stroke ends below the tip while sin
            // spreads them left and right. With arrowAngle 30 and arrowLength 10, they end 5 px to
            // either side and 8.66 px down.
            val arrowStartX = (startX - sin(angle) * arrowLength).toFloat()
            val arrowStartY = (startY + cos(angle) * arrowLength).toFloat()
            val arrowEndX = (startX + sin(angle) * arrowLength).toFloat()
            val arrowEndY = (startY + cos(angle) * arrowLength).toFloat()
            c.drawLine(startX, startY, arrowStartX, arrowStartY, linePaint)
            c.drawLine(startX, startY, arrowEndX, arrowEndY, linePaint)
        } else{
            // 绘制右坐标轴
            // 绘制基线
            val startX = viewPortHandler.contentRect.right
            val startY = viewPortHandler.contentRect.top - chartView.defaultHeight
            val endX = viewPortHandler.contentRect.right
            val endY = viewPortHandler.contentRect.bottom
            c!!.drawLine(
                startX, startY,// 开始点坐标
                endX, endY, // 结束点坐标
                linePaint // 画笔
            )
        }
    }
}
