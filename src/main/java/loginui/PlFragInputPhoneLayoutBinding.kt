/*
 * Holds the views of the phone input page as non-null fields handed in ready-made; getRoot returns
 * the private root. PhoneTextWatcher sets ivClearInput's visibility and btnGetPhone's enabled
 * state from the digits typed.
 */
package loginui

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.callaren.phonelogin.widget.PlHideBordView

/**
 * Views of pl_frag_input_phone_layout; the root also measures the keyboard overlap.
 */
class PlFragInputPhoneLayoutBinding(
    private val rootView: PlHideBordView,
    val agreeInfo: AppCompatTextView,
    val btnGetPhone: AppCompatTextView,
    val close: AppCompatImageView,
    val etInputPhone: AppCompatEditText,
    val ivClearInput: AppCompatImageView,
    val llGoAliLogin: LinearLayout,
    val llGoHonorLogin: LinearLayout,
    val llGoHwLogin: LinearLayout,
    val llGoWxLogin: LinearLayout,
    val llInputArea: LinearLayout,
    val llPhoneParent: LinearLayout,
    val multipleIvAgree: AppCompatImageView,
    val phoneRoot: PlHideBordView,
    val tvPhoneInfo: AppCompatTextView,
    val tvPrefix: AppCompatTextView,
    val tvTitle: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): PlHideBordView = rootView
}
