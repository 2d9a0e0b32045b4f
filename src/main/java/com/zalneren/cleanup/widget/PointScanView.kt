/*
 * Image view that draws a row of small dots after its image, with the dot count animated in a
 * loop. Attaching to a window starts an infinite 1.5-second animator that calls setCircleCount
 * with values from 0 to 4, and each call redraws. Detaching cancels the animator, and the same
 * animator is reused on the next attach.
 */
package com.zalneren.cleanup.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.annotation.Keep
import app.util5.AppUtils
import com.zalneren.cleanup.R
import app.log.AppLog2
import resource.ColorResolver

class PointScanView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    private val dotRadius: Float = AppUtils.dipToFloatPx(1f)
    private val paint: Paint
    private var circleCount = 0
    var animator: ObjectAnimator? = null

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ColorResolver.resolveColor(context, R.color.color_878794)
        paint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // A count of 4 is stepped back to 3 in the field, so at most three dots are drawn; with a
        // 1dp radius and 4dp spacing, their centres sit at x = 1, 5 and 9 dp.
        if (circleCount >= 4) {
            circleCount--
        }
        for (i in 1..circleCount) {
            canvas.drawCircle(
                (i - 1).toFloat() * AppUtils.dipToFloatPx(4F) + dotRadius,
                height / 2F,
                dotRadius,
                paint
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLog2.log(TAG, "onAttachedToWindow")
        AppLog2.log(TAG, "visibily:$visibility")
        if (animator?.isRunning == true || visibility == GONE) {
            return
        }
        val animation = animator ?: ObjectAnimator.ofInt(this, "circleCount", 0, 4).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1500L
        }
        animator = animation
        animation.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog2.log(TAG, "onDetachedFromWindow")
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
    }

    @Keep
    fun setCircleCount(count: Int) {
        AppLog2.log(TAG, "setCount:$count")
        circleCount = count
        invalidate()
    }

    fun getCircleCount(): Int = 0

    companion object {
        private const val TAG = "PointScanView"
    }
}
