/*
 * Abstract base for number-picker layouts: it owns a horizontal container of columns and a list of
 * the PickerColumn views added to it. Subclasses implement setupPickers. mPickerContainer must be
 * assigned before addPickerView runs, because that method adds each new column both to the
 * container and to pickerViews.
 */
package app.picker22

import android.content.Context
import android.widget.LinearLayout
import app.picker2.PickerAddon
import app.view.gesture.PickerColumn
import app.view.gesture.PickerView

/**
 * 通过继承此类以选择您自己的数字日期选择格式。
 */
abstract class BasePickerLayout(val mContext: Context) {

    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mPickerContainer: LinearLayout

    /**
     * 为 true 时，构建时会把选择列容器放入装饰器中
     */
    var visible = true

    /**
     * 包裹选择列容器的装饰器
     */
    var decorator: PickerAddon? = null

    val pickerViews = ArrayList<PickerColumn>()

    /**
     * 从最后一列向前检查，任一列 isScrolling 或 isFlinging() 为 true 时返回 false
     */
    val isAllValid: Boolean
        get() {
            for (i in pickerViews.indices.reversed()) {
                val pickerView: PickerView = pickerViews[i]
                if (pickerView.isScrolling || pickerView.isFlinging()) {
                    return false
                }
            }
            return true
        }

    fun addPickerView(tag: Int?, weight: Float): PickerColumn {
        val ppp = PickerColumn(mContext)
        ppp.tag = tag

        // Zero width plus a weight makes the columns share the container width by weight; for
        // example, weights 2.5 and 1 split it about 71% to 29%.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.weight = weight
        ppp.layoutParams = params
        mPickerContainer.addView(ppp)
        pickerViews.add(ppp)
        return ppp
    }

    abstract fun setupPickers()

    companion object {
        /**
         * 非 0 时作为选择列容器的背景色
         */
        @JvmField
        var backgroundColor = -0x1
    }
}
