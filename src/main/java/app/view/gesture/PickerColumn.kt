package app.view.gesture

import android.content.Context
import android.util.AttributeSet

/**
 * One column of a multi-column picker.
 */
class PickerColumn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PickerView(context, attrs) {

    fun setOnSelectedListener(listener: OnSelectedListener?) {
        selectedListener = listener
    }

    fun setFormatter(formatter: Formatter?) {
        itemFormatter = formatter
    }

    fun setIsCirculation(circulation: Boolean) {
        isCirculation = circulation
        invalidate()
    }
}
