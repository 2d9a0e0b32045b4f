/*
 * Registers as an enabled back callback and finishes a page according to kind, casting target to
 * that page's type. Any other kind still consumes the back press and does nothing.
 */
package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.zalneren.cleanup.business.detail.MediaDetailView
import com.zalneren.cleanup.business.detail.retain.RetainDetailView

/**
 * Back press callbacks picked by [kind]. Kind 4: back on the media detail pager closes it. Kind 5:
 * the retain detail page closes. Kind 6: back on the SMS phone page closes the login page as its
 * close button does.
 */
class K_2(private val kind: Int, private val target: Any) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            4 -> (target as MediaDetailView).data().finish()
            5 -> (target as RetainDetailView).activity.finish()
            6 -> {
                val fragment = target as PlPhoneInputFrag
                // The close is reported first, and only when a callback is set; the activity
                // finishes either way.
                PhoneLoginHelper.mPlCallback?.onUserClose("sms_login")
                fragment.requireActivity().finish()
            }
        }
    }
}
