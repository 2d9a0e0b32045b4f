/*
 * Provides either a font or an inflated picker dialog binding, depending on typeIndex. Codes 0 to
 * 3 return the Typeface that createTypeface loads from the charging module's font resources. Any
 * other code inflates the picker layout and returns a PickerBinding over its four required views,
 * or throws if one of them is absent.
 */
package app.chart

import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import binding.PickerBinding
import com.zalneren.cleanup.R
import com.pellenor.manager.charging.R as ChargingR

class TypefaceLoader(val context: Context, val typeIndex: Int) :
    Function0<Any?> {

    /**
     * Index 3 and every unlisted index fall through to pop_bold, though invoke only calls this for
     * 0 to 3.
     */
    fun createTypeface(): Typeface? {
        return when (typeIndex) {
            0 -> ResourcesCompat.getFont(context, ChargingR.font.calorie)
            1 -> ResourcesCompat.getFont(context, ChargingR.font.clean)
            2 -> ResourcesCompat.getFont(context, ChargingR.font.din_bold)
            else -> ResourcesCompat.getFont(context, ChargingR.font.pop_bold)
        }
    }

    override fun invoke(): Any? {
        return when (typeIndex) {
            0 -> createTypeface()
            1 -> createTypeface()
            2 -> createTypeface()
            3 -> createTypeface()
            else -> {
                // The layout is inflated with no parent, so the root gets no layout parameters
                // from a container; it is cast to FrameLayout when the binding is built.
                val root = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_picker_layout, null, false)

                // id of the first required view that is missing
                var missingId = R.id.llPickerContainer
                // Each view that is found advances missingId to the next one. If tvCancel is
                // absent, the exception names tvCancel and tvConfirm is never looked up.
                if (ViewBindings.findChildViewById(root, missingId) as LinearLayout? != null) {
                    missingId = R.id.pickerContainer
                    val wheelContainer = ViewBindings.findChildViewById(root, missingId) as FrameLayout?
                    if (wheelContainer != null) {
                        missingId = R.id.tvCancel
                        val cancelIcon = ViewBindings.findChildViewById(root, missingId) as AppCompatTextView?
                        if (cancelIcon != null) {
                            missingId = R.id.tvConfirm
                            val confirmView = ViewBindings.findChildViewById(root, missingId) as AppCompatTextView?
                            if (confirmView != null) {
                                return PickerBinding(root as FrameLayout, wheelContainer, cancelIcon, confirmView)
                            }
                        }
                    }
                }
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
