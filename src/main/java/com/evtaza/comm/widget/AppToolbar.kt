/*
 * A card-style toolbar that inflates a title, back and more layout into itself and can reserve
 * room for the status bar at its top. The status-bar height and the with_status_bar attribute are
 * fixed at construction. When the attribute is set, onMeasure grows an exact height by that amount
 * and onLayout shifts every child down by it. Back clicks go through a listener that can be
 * replaced at any time, and the child views are looked up lazily after inflation.
 */
package com.evtaza.comm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.login.ui.ResourceUtils
import app.util.AppContext
import com.bumptech.glide.f_2
import com.evtaza.comm.R

class AppToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : CardView(context, attrs, R.attr.appToolbarStyle) {

    private var onBackClickListener: (() -> Unit)? = null
    /**
     * Each child view is looked up once, on first access, so any access must come after inflate in
     * init.
     */
    private val tvTitleLazy = lazy { findViewById<View>(R.id.dd_toolbar_title) }
    private val ivBackLazy = lazy { findViewById<View>(R.id.dd_toolbar_back) }
    private val tvMoreLazy = lazy { findViewById<View>(R.id.dd_toolbar_more) }

    /**
     * Falls back to the status_bar_default_height dimension when f_2.m() returns 0.
     */
    private val statusBarHeight = let {
        var h = f_2.m()
        if (h == 0) {
            h = AppContext.getContext().resources.getDimension(R.dimen.status_bar_default_height)
                .toInt()
        }
        h
    }

    /**
     * Read from the kitAppToolbar styleable and false when the attribute is absent; it cannot
     * change after construction.
     */
    private val withStatusBar: Boolean

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.kitAppToolbar)
        withStatusBar = array.getBoolean(R.styleable.kitAppToolbar_with_status_bar, false)
        array.recycle()

        // Must come before ivBack is read, because the lazy lookup needs the inflated layout.
        inflate(context, R.layout.layout_toolbar, this)
        // The click reads the listener field on each click, so a listener set later still takes
        // effect, and a null listener makes the click a no-op.
        ivBack.setOnClickListener {
            onBackClickListener?.invoke()
        }
    }

    val ivBack: ImageView
        get() = ivBackLazy.value as ImageView

    val tvMore: TextView
        get() = tvMoreLazy.value as TextView

    val tvTitle: TextView
        get() = tvTitleLazy.value as TextView

    fun setTitle(title: Int) {
        tvTitle.text = ResourceUtils.getString(title)
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setBackVisible(isVisible: Boolean) {
        ivBack.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setMoreText(strRes: Int) {
        tvMore.text = ResourceUtils.getString(strRes)
    }

    fun setMoreText(str: String) {
        tvMore.text = str
    }

    fun getTitle(): String? {
        return tvTitle.text?.toString()
    }

    /**
     * For an exact parent height with the status bar enabled, the child gets the height left below
     * the bar. For example, an exact 200 px with a 60 px bar gives the child an exact 140 px; any
     * other mode passes the spec through unchanged.
     */
    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val mode = View.MeasureSpec.getMode(parentHeightMeasureSpec)
        val h = View.MeasureSpec.getSize(parentHeightMeasureSpec)

        super.measureChild(
            child, parentWidthMeasureSpec, if (mode == View.MeasureSpec.EXACTLY && withStatusBar) {
                View.MeasureSpec.makeMeasureSpec(h - statusBarHeight, mode)
            } else parentHeightMeasureSpec
        )
    }

    fun getOnBackClickListener(): (() -> Unit)? {
        return onBackClickListener
    }

    fun setOnBackClickListener(onBackClickListener: (() -> Unit)?) {
        this.onBackClickListener = onBackClickListener
    }

    /**
     * Every child is placed at the top edge plus statusBarHeight and stretched to the full width
     * and height of this view.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (withStatusBar) {
            for (i in 0 until childCount) {
                getChildAt(i).layout(0, statusBarHeight, right - left, bottom - top)
            }
        }
    }

    /**
     * With the status bar enabled, an exact height is increased by statusBarHeight. For example,
     * an exact 56 px with a 24 px bar measures 80 px; the width is taken from the spec size
     * whatever its mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (withStatusBar) {
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)

            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
            var heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
            if (heightMode == View.MeasureSpec.EXACTLY) {
                heightSize += statusBarHeight
            }
            setMeasuredDimension(widthSize, heightSize)
        }
    }
}
