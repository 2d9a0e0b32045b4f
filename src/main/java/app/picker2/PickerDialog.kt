/*
 * Shows a bottom sheet with a title, a divider and cancel and confirm buttons. The constructor
 * inflates the layout, checks that the four views exist and sets the content. onCreate wires the
 * buttons to PickerClickListener with types 0 and 1, and onStart opens the sheet fully. picker
 * must be assigned before either button is clicked, because the listener reads it.
 */
package app.picker2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.jssksi.pickerview.R
import app.picker22.BasePickerLayout
import viewbinding.CompressViewBinding

class PickerDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog),
    PickerAddon {
    lateinit var picker: BasePickerLayout
    val binding: CompressViewBinding

    /**
     * bind throws before setContentView if a required view is missing, so a dialog is never shown
     * with a broken layout.
     */
    init {
        val rootView = layoutInflater.inflate(R.layout.dialog_pickerview_default, null, false)
        binding = bind(rootView)
        setContentView(rootView)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tapping outside dismisses the sheet without the isAllValid check the buttons apply.
        setCanceledOnTouchOutside(true)

        (binding.cancel as TextView).setOnClickListener(PickerClickListener(this, 0))
        (binding.confirm as TextView).setOnClickListener(PickerClickListener(this, 1))
    }

    public override fun onStart() {
        super.onStart()
        // 3 is BottomSheetBehavior.STATE_EXPANDED. With isHideable false the user cannot drag the
        // sheet down to hide it.
        behavior.state = 3
        behavior.isHideable = false
    }

    companion object {
        private fun bind(rootView: View): CompressViewBinding {
            // Views are looked up in order, and id always holds the last one tried, so the
            // exception names the first missing view. Example: if btn_confirm is absent, the
            // message names btn_confirm.
            var id = R.id.btn_cancel
            val cancel = ViewBindings.findChildViewById(rootView, id) as TextView?
            if (cancel != null) {
                id = R.id.btn_confirm
                val confirm = ViewBindings.findChildViewById(rootView, id) as TextView?
                if (confirm != null) {
                    id = R.id.divider
                    val divider = ViewBindings.findChildViewById<View>(rootView, id)
                    if (divider != null) {
                        id = R.id.tv_title
                        val title = ViewBindings.findChildViewById(rootView, id) as TextView?
                        if (title != null) {
                            return CompressViewBinding(
                                rootView as LinearLayout, cancel, confirm, divider, title
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )
        }
    }
}
