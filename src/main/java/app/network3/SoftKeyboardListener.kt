/*
 * Layout listener that reacts to soft keyboard height changes, with tag choosing the behaviour.
 * Each branch compares a measured height with prevVisibleHeight[0] and acts only on a change. That
 * one-element array comes from the caller, so the last value survives across layout passes. With
 * tag 0, a height of 0 tells the page its input is hidden, reschedules its delayed task and clears
 * focus; other heights pass a ReporterData to c_2.y. Any other tag forwards the height to a phone
 * or verification input fragment chosen by pageId.
 */
package app.network3

import android.view.ViewTreeObserver
import android.view.Window
import callbacks.KeyboardSuppressor as LoginPageTarget
import app.report.stats.ReporterData
import app.utils.StatusBarHeightProvider
import com.pellenor.manager.charging.business.helper.DTHelperView
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * 监听输入法软键盘的显示状态
 *
 */
class SoftKeyboardListener(
    val view: Window, val prevVisibleHeight: IntArray,
    val weakRef: LoginPageTarget, val tag: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (tag) {
            0 -> {
                val visibleHeight = StatusBarHeightProvider.getVisibleHeight(view)
                // 使用一个容器记录上次键盘可用高度，有变化再回调
                if (prevVisibleHeight[0] != visibleHeight) {
                    // The cast sits outside the try below, so a page that is not a DTHelperView
                    // throws here.
                    val page = weakRef.page as DTHelperView
                    if (visibleHeight == 0) {
                        try {
                            page.onSoftInputHidden()
                            val postTask = page.delayedTask
                            // Removing the task before posting keeps at most one pending copy of
                            // it on this handler, due 500 ms later.
                            page.handler.removeCallbacks(postTask)
                            page.handler.postDelayed(
                                postTask,
                                500
                            )
                            page.mViewBinding.inputView.clearFocus()
                        } catch (throwable: Throwable) {
                            // 失败时忽略
                        }
                    } else {
                        val reporterData = ReporterData("traffic_page", "input")
                        com.bumptech.glide.c_2.y(reporterData, "click", 2)
                    }
                    // Stored after handling, so the new height is recorded even when the try block
                    // fails.
                    prevVisibleHeight[0] = visibleHeight
                }
            }
            else -> {
                val keyboardHeight = com.bumptech.glide.c_2.c(view)
                // 使用一个容器记录上次键盘可用高度，有变化再回调
                if (prevVisibleHeight[0] != keyboardHeight) {
                    // pageId 25 selects the phone input fragment; every other id is cast to the
                    // verification fragment.
                    when (weakRef.pageId) {
                        25 -> {
                            PlPhoneInputFrag.onKeyboardHeightChanged(weakRef.page as PlPhoneInputFrag, keyboardHeight)
                        }
                        else -> {
                            PlVerifyInputFrag.onKeyboardHeightChanged(weakRef.page as PlVerifyInputFrag, keyboardHeight)
                        }
                    }
                    // Recorded so that the same height on a later layout pass triggers no
                    // callback.
                    prevVisibleHeight[0] = keyboardHeight
                }
            }
        }
    }
}
