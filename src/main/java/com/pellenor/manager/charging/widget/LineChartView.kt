/*
 * Wraps a LineChart, taken from a holder made by LineChartFactory, inside a FrameLayout, and
 * styles its axes and renderers from XML attributes at construction. Callers pass entries to
 * setData, which rewrites the single LineDataSet and the axis bounds and sets dataChanged. refresh
 * then pushes that change into the chart and schedules a redraw. A list of exactly one entry takes
 * its own path in setData, setVisibleXRange and zoomX. The holder, chart, renderers and data set
 * are created lazily, and the companion exposes the private ones.
 */
package com.pellenor.manager.charging.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.pellenor.manager.charging.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import linechart.LineChartHolder
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.jobs.MoveViewJob
import com.github.mikephil.charting.utils.Utils
import app.chart.LineChartFactory
import app.chart.ChartValueFormatter
import app.chart.HighlightRenderer
import app.chart.XAxisLineRenderer
import app.chart.YAxisLineRenderer

class LineChartView(
    private val context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Created on first access, and touching lineChart in init is what first builds it.
     */
    private val binding by lazy {
        LineChartFactory(this, 0)() as LineChartHolder
    }

    private val lineChart: LineChart by lazy {
        binding.lineChart
    }

    val defaultHeight = 48f
    var lineColor = Color.GRAY
    /**
     * Set by setData and cleared by refresh, so the chart is notified only once for each data
     * change.
     */
    var dataChanged = false
    var axisColor = Color.GRAY
    var axisWidth = 1f
    var circleColor = Color.GRAY
    var circleHoleColor = Color.RED
    var textColor = Color.BLACK
    var textSize = 36
    var circleRadius = 8
    var circleHoleRadius = 4
    var fillDrawable: Drawable? = null
    var arrowLength = 15f
    var arrowAngle = 60f
    /**
     * Public read-only getters over textSize, textColor and context, and this view is itself
     * handed to LineChartFactory and ChartValueFormatter.
     */
    val valueTextSize: Int
        get() = textSize
    val valueTextColor: Int
        get() = textColor
    val viewContext: Context
        get() = context
    private val xAxisRender by lazy {
        LineChartFactory(this, 4)() as XAxisLineRenderer
    }
    private val yAxisRender by lazy {
        LineChartFactory(this, 5)() as YAxisLineRenderer
    }
    private val circleRender by lazy {
        LineChartFactory(this, 1)() as HighlightRenderer
    }
    private val xAxis: XAxis
    private val lineDataSet by lazy {
        (LineChartFactory(this, 3)() as LineDataSet).also { set ->
            set.v = false
        }
    }
    /**
     * Filled only by setData when it gets a single entry, and otherwise keeps its earlier value.
     */
    var axisRange: Pair<Float, Float>? = null

    init {
        // With attrs present, each default below replaces the field initializer when the attribute
        // is missing, so circleColor becomes red and arrowAngle becomes 15 instead of 60.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.LineChartView)
            lineColor = array.getColor(R.styleable.LineChartView_lineColor, Color.GRAY)
            array.getDimensionPixelOffset(R.styleable.LineChartView_lineWidth, 2)
            axisColor = array.getColor(R.styleable.LineChartView_axisColor, Color.GRAY)
            axisWidth =
                array.getDimensionPixelOffset(R.styleable.LineChartView_axisWidth, 1).toFloat()
            array.getColor(R.styleable.LineChartView_axisLabelColor, Color.GRAY)
            array.getDimensionPixelOffset(R.styleable.LineChartView_axisLabelSize, 12)
            circleColor = array.getColor(R.styleable.LineChartView_circleColor, Color.RED)
            circleHoleColor = array.getColor(R.styleable.LineChartView_circleHoleColor, Color.RED)
            textColor = array.getColor(R.styleable.LineChartView_textColor, Color.BLACK)
            textSize = array.getDimensionPixelOffset(R.styleable.LineChartView_textSize, 36)
            circleRadius = array.getDimensionPixelOffset(R.styleable.LineChartView_circleRadius, 8)
            circleHoleRadius =
                array.getDimensionPixelOffset(R.styleable.LineChartView_circleHoleRadius, 4)
            fillDrawable = array.getDrawable(R.styleable.LineChartView_fillDrawable)
            arrowAngle = array.getFloat(R.styleable.LineChartView_arrowAngle, 15f)
            arrowLength =
                array.getDimensionPixelOffset(R.styleable.LineChartView_arrowLength, 30).toFloat()
            array.recycle()
        }

        lineChart.apply {
            setDragEnabled(true)
            setScaleEnabled(false)
            setScaleYEnabled(false)
            setPinchZoom(true)
            setDrawGridBackground(false)
            description?.a = false
            setExtraTopOffset(21f)
            setExtraRightOffset(35f)
            setExtraLeftOffset(35f)
            setExtraBottomOffset(21f)
            setXAxisRenderer(xAxisRender)
            setRendererLeftYAxis(yAxisRender)
        }
        xAxis = lineChart.xAxis
        xAxis.apply {
            B = 2
            c = Utils.c(9f)
            o = 1f
            p = true
            q = false
            i = axisColor
            j = Utils.c(axisWidth)
        }
        lineChart.apply {
            axisRight?.a = false
            setRendererLeftYAxis(yAxisRender)
            axisLeft.apply {
                s = false
                q = false
                i = axisColor
                j = Utils.c(axisWidth)
            }
            setRenderer(circleRender)
            legend.a = false

            // 禁止双击放大
            setDoubleTapToZoomEnabled(false)
            // 禁止点击高亮
            setHighlightPerTapEnabled(false)

        }
    }

    fun zoomX(factor: Float) {
        // With exactly one entry in o, the call returns before any job is taken or queued.
        if (lineDataSet.o.size == 1)
            return

        val mapper = lineChart.g(1)

        // 从对象池取出任务，图表尺寸就绪后立即执行，否则排队等待
        val task = (MoveViewJob.h.b() as MoveViewJob).apply {
            c = lineChart.r
            d = factor
            e = 0f
            f = mapper
            g = lineChart
        }
        if (lineChart.r.d > 0 && lineChart.r.c > 0) {
            lineChart.post(task)
        } else {
            lineChart.A.add(task)
        }
    }

    fun refresh() {
        // LineData.a() and lineChart.e() run only once per setData, while the invalidate is posted
        // 100 ms later on every call, even when nothing changed.
        if (dataChanged) {
            dataChanged = false
            (lineChart.data as LineData).a()
            lineChart.e()
        }
        postDelayed({ lineChart.invalidate() }, 100)
    }

    fun setData(data: List<Entry>) {
        xAxis.apply {
            // The label count clamps the data size into 2..25, so 30 entries give 25, 10 give 10
            // and 1 gives 2.
            val size = if (data.size > 25) 25 else data.size
            n = if (size < 2) 2 else size
        }
        lineDataSet.o.clear()
        lineDataSet.a()

        // A lone entry is rewritten. With o() = 13, axisRange becomes (2, 3) and the stored entry
        // becomes Entry(3, n()). With o() = 10, 10 % 5 is 0, so axisRange is (10, 10) and the
        // entry's x is 2.
        if (data.size == 1) {
            data.last().apply {
                this@LineChartView.axisRange = if (o() % 5 == 0f)
                    o() to o()
                else
                    (o().toInt() / 5).toFloat() to o() % 5

                lineDataSet.o =
                    mutableListOf<Entry>(
                        Entry(
                            if (o() % 5 == 0f)
                                2f
                            else
                                o() % 5, n()
                        )
                    )
                lineDataSet.a()

            }
        } else {
            lineDataSet.o = data
            lineDataSet.a()
        }
        if (data.size == 1) {
            lineChart.xAxis.p = true
            lineChart.xAxis.apply {
                o = 1f
                p = true
            }
            // Bounds come from the rewritten entry: with x 3 and n() 40, axisLeft.d gets 80 and
            // xAxis.d gets 6, while both e calls get 0.
            lineChart.axisLeft.apply {
                d(data.last().n() * 2)
            }
            lineChart.axisLeft.e(0f)
            lineChart.xAxis.e(0f)
            lineChart.xAxis.d(lineDataSet.o.first().o() * 2)
        } else {
            lineChart.xAxis.p = true
            lineChart.xAxis.apply {
                o = 1f
                p = true
            }
            // The left axis d gets the largest n() times 1.1, so 50 gives 55, and the x axis runs
            // from the first entry's o() to the last's. An empty list reaches data.first() and
            // throws NoSuchElementException.
            lineChart.axisLeft.d(data.maxByOrNull { it.n() }?.n()?.times(1.1f) ?: 0f)
            lineChart.axisLeft.e(0f)
            lineChart.xAxis.e(data.first().o())
            lineChart.xAxis.d(data.last().o())
        }

        // Nothing reaches the chart until refresh() runs.
        dataChanged = true
    }

    fun setValueFormatter(valueFormatter: ValueFormatter) {
        // Assigning here creates the lazy data set if setData has not run yet.
        lineDataSet.f = valueFormatter
    }

    fun setVisibleXRange(count:Float) {
        // One entry pins the visible x width to twice its rewritten x, so 3 gives 6, which matches
        // the xAxis.d bound set in setData. Otherwise the minimum and maximum both equal count, so
        // the window can neither grow nor shrink.
        if (lineDataSet.o.size == 1)
            lineChart.apply {
                setVisibleXRangeMinimum(lineDataSet.o.first().o() * 2)
                setVisibleXRangeMaximum(lineDataSet.o.first().o() * 2)
            }
        else
            lineChart.apply {
                setVisibleXRangeMinimum(count)
                setVisibleXRangeMaximum(count)
            }

    }

    // 重写X轴格式化方法
    fun setXAxisValueFormatter(valueFormatter: ValueFormatter) {
        // The caller's formatter is not installed directly; it is wrapped together with this view
        // before being set on xAxis.f.
        xAxis.f = ChartValueFormatter(this, valueFormatter)
    }
    companion object {
        /**
         * Each accessor reaches a private lazy member and creates it on the first call.
         */
        fun lineDataSetOf(view: LineChartView) = view.lineDataSet

        fun lineChartOf(view: LineChartView) = view.lineChart

        fun bindingOf(view: LineChartView) = view.binding
    }
}
