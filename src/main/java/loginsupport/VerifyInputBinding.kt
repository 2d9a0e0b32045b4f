/*
 * Holds the views of the SMS code input page as non-null fields, handed in ready-made rather than
 * looked up. getRoot returns the private root view. hideBordView is kept as a separate field of
 * the same type.
 */
package loginsupport

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.callaren.phonelogin.widget.PlHideBordView

/**
 * Views of pl_frag_input_verify_layout; the root also measures the keyboard overlap.
 */
class VerifyInputBinding(
    private val rootView: PlHideBordView,
    @JvmField val submitBtn: AppCompatTextView,
    @JvmField val inputText: AppCompatEditText,
    @JvmField val closeIcon: AppCompatImageView,
    @JvmField val inputArea: LinearLayout,
    @JvmField val verifyParent: LinearLayout,
    @JvmField val hideBordView: PlHideBordView,
    @JvmField val phoneInfo: AppCompatTextView,
    @JvmField val resendText: AppCompatTextView,
    @JvmField val titleText: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): PlHideBordView = rootView
}
