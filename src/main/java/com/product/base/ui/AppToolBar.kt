/*
 * A card-style toolbar with a title, a status bar strip, a back button and a right button, each
 * reached through a binding to this view's children. The constructor paints the card from the
 * toolbar_bg attribute, falling back to white, and wires the back button to backListener. The
 * setters then change single child views.
 */
package com.product.base.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.product.base.R
import toolbar.ToolbarBinding

class AppToolBar(
    private val context: Context,
    attributeSet: AttributeSet
) : CardView(context, attributeSet, DEFAULT_STYLE) {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Bound on first access, which happens in init when the back button is wired.
     */
    private val viewBinding: ToolbarBinding by lazy {
        ToolbarBinding.bind(this)
    }

    internal var backListener: ((View) -> Unit)? = null
    private var backgroundColor = Color.WHITE

    init {
        attributeSet?.also {
            context.obtainStyledAttributes(
                it,
                R.styleable.AppToolBar,
                0,
                0
            ).run {
                // White is used when toolbar_bg is unset.
                backgroundColor = getColor(R.styleable.AppToolBar_toolbar_bg, Color.WHITE)
            }
        }
        setCardBackgroundColor(backgroundColor)
        viewBinding.backButton.setOnClickListener {
            // backListener is read at click time, so a listener set after construction still
            // works; the toolbar, not the button, is passed as the View.
            backListener?.invoke(this)
        }
    }

    /**
     * 设置状态栏高度
     */
    fun adjustStatusBarHeight() {
        // Resolves the platform's status_bar_height dimen by name, then sets the statusBar strip's
        // height to that size in pixels.
        val statusBarHeight = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val layoutParams = viewBinding.statusBar.layoutParams
        layoutParams.height = context.resources.getDimensionPixelSize(statusBarHeight)
    }

    /**
     * 设置返回按钮图片
     */
    fun setBackBtnImage(resId: Int) {
        viewBinding.backButton.setImageResource(resId)
    }

    /**
     * 返回按钮和响应事件
     */
    fun setBackBtnVisible(visible: Boolean) {
        viewBinding.backButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBackListener(listener: ((View) -> Unit)?) {
        backListener = listener
    }

    /**
     * 右边按钮
     */
    fun setRightButtonEnabled(enable: Boolean) {
        viewBinding.rightButton.isEnabled = enable
    }

    fun setRightButtonImage(resId: Int) {
        viewBinding.rightButton.setImageResource(resId)
    }

    fun setRightButtonListener(listener: OnClickListener?) {
        // The same listener serves both the image and the text form of the right button; null
        // clears both.
        viewBinding.rightButton.setOnClickListener(listener)
        viewBinding.rightTextButton.setOnClickListener(listener)
    }

    fun setRightButtonVisible(visible: Boolean) {
        viewBinding.rightButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 状态栏
     */
    fun setStatusBarColor(color: Int) {
        viewBinding.statusBar.setBackgroundColor(color)
    }

    /**
     * 标题设置
     */

    fun setTitle(titleId: Int) {
        viewBinding.titleView.setText(titleId)
    }

    fun setTitleColor(color: Int) {
        viewBinding.titleView.setTextColor(color)
    }

    fun setTitleTypeFace(typeface: Typeface) {
        viewBinding.titleView.typeface = typeface
    }

    fun setTitle(title: String?) {
        // A null title shows as empty text.
        viewBinding.titleView.text = title ?: ""
    }
}
