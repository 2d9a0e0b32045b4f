/*
 * Handles the phone-login fragment's buttons, using the selected state of the binding's bottomInfo
 * view as the agreement checkbox.
 */
package app.login.ui2

import android.content.Context
import android.view.View
import androidx.fragment.app.j0_2
import app.login.ui.PhoneLoginDialog
import com.callaren.phonelogin.login.HwLoginFrag

// kind 0 closes the page, 1 starts the login (asking for the agreement first), any other value toggles the agreement check
class LoginClickListener(val fragment: HwLoginFrag, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                try {
                    // requireActivity throws when the fragment is detached; that exception is
                    // swallowed, so the click does nothing.
                    fragment.requireActivity().finish()
                } catch (e: Exception) {
                }
            }
            1 -> {
                val agreementCheck = fragment.mBinding?.bottomInfo
                // With no binding the login proceeds unchecked; with an unselected box a
                // PhoneLoginDialog is shown instead, and the method returns without logging in.
                if (agreementCheck != null && !agreementCheck.isSelected) {
                    try {
                        val context: Context = fragment.requireContext()
                        val dialog = PhoneLoginDialog(context, 1, 0)
                        dialog.callback = { j0_2(10, fragment)() }
                        dialog.show()
                    } catch (e: Exception) {
                    }
                    return
                }
                fragment.loginCallback?.onLogin()
            }
            else -> {
                val binding = fragment.mBinding
                val agreementCheck = binding?.bottomInfo
                if (agreementCheck != null) {
                    // Flips the current state; without a binding there is nothing to toggle.
                    agreementCheck.isSelected = !(binding?.bottomInfo?.isSelected ?: false)
                }
            }
        }
    }
}
