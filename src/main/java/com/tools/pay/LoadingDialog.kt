/*
 * Shows a non-cancelable, wrap-content spinner dialog whose tinted image rotates endlessly while
 * started. A main-thread task dismisses it thirty seconds after each start unless it stops first.
 */
package com.tools.pay

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat

class LoadingDialog(context: Context) : BaseDialog(context) {

    private var rotationAnimator: ObjectAnimator? = null

    // 超时时间（30秒）
    private val dismissTask = Runnable {
        dismiss()
    }

    init {
        // 创建 ImageView 并加载 drawable
        val imageView = ImageView(context).apply {
            setImageResource(R.drawable.pay_sdk_loading)
            setColorFilter(ContextCompat.getColor(context, R.color.pay_color_primary))
        }
        setContentView(imageView)

        // One full turn every 2000 ms at constant speed, restarting from 0 degrees with no pause.
        rotationAnimator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
        }

        window?.run {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A default ColorDrawable is transparent, so only the spinning image shows, not a
            // dialog frame.
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(0) // 取消显示/隐藏动画
        }

        // 禁止取消
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        rotationAnimator?.start()
        // 添加超时任务
        MainHandler.handler.removeCallbacks(dismissTask)
        MainHandler.handler.postDelayed(dismissTask, 30000)

    }

    override fun onStop() {
        super.onStop()
        rotationAnimator?.cancel()
        // Drops the pending timeout so a dialog already stopped is not dismissed later.
        MainHandler.handler.removeCallbacks(dismissTask)
    }

}
