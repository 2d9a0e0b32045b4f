/*
 * Hides the soft keyboard when a touch goes down outside every EditText directly inside the
 * llInputArea view, then dispatches the touch as usual. onFinishInflate looks the area up once
 * inflation ends, and dispatchTouchEvent tests each touch-down against the screen bounds of its
 * EditText children.
 */
package com.callaren.phonelogin.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import com.bumptech.glide.c_2
import com.callaren.phonelogin.R
import app.login.ui.LogUtil

class PlHideBordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    var inputArea: ViewGroup? = null

    val TAG: String = "PlHideBordView"

    override fun onFinishInflate() {
        super.onFinishInflate()
        inputArea = findViewById(R.id.llInputArea)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val context = context
        val isActivity = context is Activity
        LogUtil.logE(TAG, "context is activity?:$isActivity")
        LogUtil.logE(TAG, "mChild : $inputArea")
        // Moves, ups, null events, non-Activity contexts and a missing input area skip the check.
        if (isActivity && inputArea != null && ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            var isHideBoard = true
            // Only direct children are tested, so an EditText nested in another layout never
            // counts as a hit.
            for (i in 0 until inputArea!!.childCount) {
                val child = inputArea!!.getChildAt(i)
                if (child is EditText) {
                    if (child is EditText) {
                        val location = intArrayOf(0, 0)
                        child.getLocationOnScreen(location)
                        val left = location[0]
                        val top = location[1]
                        LogUtil.logD(TAG, "location:$location")
                        val bottom = child.height + top
                        val right = child.width + left
                        // Bounds are strict: for an EditText at screen (100, 400) sized 300 by 50,
                        // a touch at (250, 420) keeps the keyboard, but one at x 100 or y 450
                        // counts as outside.
                        if (ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom) {
                            isHideBoard = false
                        }
                    }
                }
            }
            LogUtil.logE(TAG, "isHideBoard:$isHideBoard")
            if (isHideBoard) {
                // only hide when the soft keyboard is currently shown
                if (c_2.c((context as Activity).window) > 0) {
                    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    val currentFocusedView = context.currentFocus
                    if (currentFocusedView != null && inputManager != null) {
                        inputManager.hideSoftInputFromWindow(currentFocusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }
        }
        // Children always receive the event, whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(ev)
    }
}
