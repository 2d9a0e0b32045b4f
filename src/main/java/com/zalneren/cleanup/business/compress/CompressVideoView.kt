/*
 * Shows a video preview inside `CompressView`, using a `CompressVideoPlayerView` as the content
 * and keeping the screen on while open. After layout, `onCreate` sets the collapsed height to a
 * 16:9 share of the screen width. It also gives the media to the player and registers a back
 * callback. `collapseVideoArea` animates an enlarged video area back down to that height, shifting
 * its top margin at the same time. `onDestroy` releases the player and clears the screen flag.
 */
package com.zalneren.cleanup.business.compress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.f_2
import androidx.core.view.WindowInsetsControllerCompat
import app.compress.CompressVideoPlayerView
import app.compress.CompressSelectViewModel
import app.util5.AppUtils

class CompressVideoView : CompressView() {

    /**
     * Built lazily with the activity the first time `createContentView` or `onCreate` touches it.
     */
    private val controlView by lazy { CompressVideoPlayerView(activity) }

    /**
     * 16:9 of the screen width, e.g. 1080 px gives 607 px; it stays 0 until the posted block in
     * `onCreate` runs.
     */
    var collapsedHeight = 0   // 折叠后的高度

    override fun createContentView(): View = controlView

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 保持屏幕常亮
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Posted so that the height is computed on the UI thread after the work already queued
        // there.
        binding?.videoArea?.post {
            collapsedHeight = (activity.resources.displayMetrics.widthPixels * (9f / 16f)).toInt()
            setLightStatusBar(true)
        }

        (viewModel as CompressSelectViewModel?)?.mediaInfo?.let { media ->
            controlView.setMediaInfo(media)
        }

        // This callback leaves full screen first, otherwise it collapses an enlarged area, and
        // otherwise it passes back on to the dispatcher.
        activity.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (controlView.isFullScreen) {
                    controlView.toggleFullScreen()
                } else if ((binding?.videoArea?.height ?: 0) > collapsedHeight) {
                    collapseVideoArea()
                } else {
                    // Disabling this callback before dispatching lets the next enabled handler or
                    // the default back action run; it is re-enabled for later presses.
                    isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })

        // The player's full-screen button collapses the video area through the same path as back.
        controlView.setFullScreenOnClickListener {
            collapseVideoArea()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // `runCatching` swallows any error from `release`, so the screen flag below is still
        // cleared.
        controlView.controller.runCatching {
            player.release()
        }
        // 停止屏幕常亮
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun setLightStatusBar(isLight: Boolean) {
        val windowInsetsController = WindowInsetsControllerCompat(
            activity.window,
            activity.window.decorView
        )
        windowInsetsController.isAppearanceLightStatusBars = isLight
        windowInsetsController.isAppearanceLightStatusBars = isLight
    }

    /**
     * Does nothing if there is no binding or if the area is not taller than `collapsedHeight`.
     */
    private fun collapseVideoArea() {
        binding ?: return
        binding?.run {
            val startHeight = videoArea.height
            if (startHeight > collapsedHeight) {
                val start = f_2.m()
                val mBottom = AppUtils.dipToIntPx(56)
                // The final top margin is the value from `f_2.m()` plus 56 dp.
                val end = start + mBottom
                val heightAnimator =
                    ValueAnimator.ofInt(startHeight, collapsedHeight).apply {
                        addUpdateListener {
                            val value = it.animatedValue as Int
                            videoArea.updateLayoutParams {
                                height =
                                    value
                            }
                        }
                    }
                // The top margin grows from 0 to `end` while the height shrinks.
                val marginAnimator = ValueAnimator.ofInt(0, end).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Int
                        videoArea.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topMargin = value
                        }
                    }
                }
                // All three animators run together for 400 ms. When they end, the root is set to
                // full width, the content turns white, the full-screen listener is set again and
                // the status bar is made light.
                AnimatorSet().apply {
                    playTogether(
                        heightAnimator,
                        marginAnimator,
                        controlView.createMarginAnimator(false)
                    )
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            rootView.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
                                width = MATCH_PARENT
                            }
                            videoContent.setBackgroundColor(Color.WHITE)
                            controlView.setFullScreenOnClickListener {
                                collapseVideoArea()
                            }
                            setLightStatusBar(true)
                        }
                    })
                    duration = 400L
                    interpolator = AccelerateDecelerateInterpolator()

                    start()
                }
            }
        }
    }
}
