/*
 * Draws one white circle of half the view's height in radius, placed by progress; dirtyRect is
 * reset to the full view bounds on every size change.
 */
package app.background

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * A swipe hint: a dot slides from the left end to the right end as [progress] goes from 0 to 1.
 * [dirtyRect] is the band the dot moves in, the only part to redraw on a new progress.
 */
class SwipeAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var progress = 0f

    val dirtyRect = Rect()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dirtyRect.set(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        // The centre runs from radius to width minus radius, so width 300, height 40 and progress
        // 0.5 put it at x 150.
        canvas.drawCircle(radius + (width - 2 * radius) * progress, radius, radius, paint)
    }
}
