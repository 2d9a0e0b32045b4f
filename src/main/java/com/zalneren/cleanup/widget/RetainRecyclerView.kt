/*
 * A RecyclerView that, once a drag passes the touch slop, intercepts it only when it runs mainly
 * along the favoured axis. That axis is vertical when the layout manager scrolls vertically and
 * horizontal otherwise, including when no layout manager is set.
 */
package com.zalneren.cleanup.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class RetainRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    private var startX = 0f
    private var startY = 0f
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onInterceptTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY


                // Movement across the favoured axis is halved before the comparison. Example with
                // a vertical list and slop 8: dx 30 and dy 20 give absDx 15 and absDy 20, so the
                // drag is intercepted.
                val dampHorizontal = layoutManager?.canScrollVertically() == true
                val horizontalRatio = if (dampHorizontal) 0.5f else 1.0f
                val verticalRatio = if (dampHorizontal) 1.0f else 0.5f

                val absDx = abs(dx) * horizontalRatio
                val absDy = abs(dy) * verticalRatio

                if (absDx > touchSlop || absDy > touchSlop) {
                    // intercept only when the dominant movement matches the favoured axis
                    return (dampHorizontal == absDy > absDx)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
