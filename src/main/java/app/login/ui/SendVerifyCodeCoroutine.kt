/*
 * Requests an SMS verification code for a phone number and turns the server reply into toasts,
 * PhoneLoginHelper callbacks and, on success, navigation to the next screen. The fragment's
 * loading indicator is shown first and hidden at the end.
 */
package app.login.ui

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import login.LoginApi

suspend fun sendVerifyCode(
    plPhoneInputFrag: PlPhoneInputFrag,
    phone: String,
    oSPhone: String
) {
    plPhoneInputFrag.showLoading()
    val requestBean = OneKeyLoginRequestBean()
    requestBean.phoneNumber = phone

    LogUtil.log("PhoneLoginHelper", "phone-get-verify:" + requestBean.phoneNumber)

    // Stays null when mRetrofit is null or the call throws, which sends control to the net_err
    // failure branch below.
    var resultBean: OneKeyLoginResultBean? = null
    try {
        resultBean = PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)
            ?.sendLoginSms(
                PhoneLoginHelper.params.pkg,
                PhoneLoginHelper.params.tk,
                "android",
                8,
                requestBean
            )
    } catch (e: java.lang.Exception) {
        // Cancellation is rethrown so the coroutine still stops; every other exception is
        // swallowed and leaves resultBean null.
        if (e is kotlin.coroutines.cancellation.CancellationException) throw e
    }

    // -100 is logged only as a marker when no response code is present.
    LogUtil.log(
        "PhoneLoginHelper",
        "phone-getVerifyResultCode:" + if (resultBean?.message?.code != null) resultBean.message?.code else -100
    )
    if ((resultBean != null) && (resultBean.message?.code != null)) {
        if (resultBean.message?.code == 200) {
            Toast.makeText(
                plPhoneInputFrag.requireContext(),
                R.string.str_pl_verify_suc,
                Toast.LENGTH_SHORT
            ).show()
            PhoneLoginHelper.mPlCallback?.onGetMsgAuthCodeSuc()

            try {
                // The number passed on is oSPhone, not the phone that was sent to the server; a
                // navigation exception is dropped, so hideLoading still runs.
                plPhoneInputFrag.findNavController().navigate(
                    R.id.pn_power_to_target_survey,
                    Bundle().apply {
                        putString("extra_phone", oSPhone)
                    }
                )
            } catch (e: Exception) {

            }
        } else {
            // Any non-200 code reports its code as a string and its messageInfo, or "" if that is
            // absent. A 401 whose messageInfo is H4002 gets its own toast, and every other case
            // gets the generic failure toast.
            PhoneLoginHelper.mPlCallback?.onGetMsgAuthCodeFail(
                resultBean.message?.code.toString(),
                resultBean.message?.messageInfo
                    ?: "", ""
            )
            if (resultBean.message?.code == 401) {
                if (resultBean.message?.messageInfo == "H4002") {
                    Toast.makeText(
                        plPhoneInputFrag.requireContext(),
                        R.string.str_pl_verify_time_space_short_text,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(plPhoneInputFrag.requireContext(), com.callaren.phonelogin.R.string.str_pl_verify_fail, Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(plPhoneInputFrag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
            }
        }
    } else {
        // Reached when there is no response or no code; the failure is reported with the fixed
        // values -1, -1 and net_err.
        Toast.makeText(plPhoneInputFrag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
        PhoneLoginHelper.mPlCallback?.onGetMsgAuthCodeFail("-1", "-1", "net_err")
    }

    plPhoneInputFrag.hideLoading()
}
