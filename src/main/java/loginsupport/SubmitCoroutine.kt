/*
 * Runs as a suspending block that asks the login server to send the SMS code again for the given
 * phone. It shows the fragment's loading state and sends the request through PhoneLoginHelper's
 * Retrofit instance. On success it confirms with a toast, calls the success callback and starts a
 * new countdown. On failure it shows a failure toast and reports the code to the failure callback.
 */
package loginsupport

import android.widget.Toast
import app.login.ui.LogUtil
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope
import login.LoginApi
import kotlin.coroutines.Continuation

/**
 * Sends the SMS code again from the code page and restarts the countdown when it went out.
 */
class SubmitCoroutine(
    private val frag: PlVerifyInputFrag,
    private val phone: String?,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null or blank phone returns before loading is shown, so there is nothing to hide.
        if (phone.isNullOrBlank()) return
        frag.showLoading()
        val requestBean = OneKeyLoginRequestBean()
        requestBean.phoneNumber = phone
        // A missing Retrofit instance and any thrown exception both end as a null result, which is
        // handled like a reply with no code.
        val result: OneKeyLoginResultBean? = try {
            PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)
                ?.sendLoginSms(PhoneLoginHelper.params.pkg, PhoneLoginHelper.params.tk, "android", 8, requestBean)
        } catch (e: Exception) {
            null
        }
        val code = result?.message?.code
        // The log shows -100 when no code was read.
        LogUtil.log("PhoneLoginHelper", "phone-resendVerifyResultCode:" + (code ?: -100))
        if (code == 200) {
            Toast.makeText(frag.requireContext(), R.string.str_pl_verify_suc, Toast.LENGTH_SHORT).show()
            PhoneLoginHelper.mPlCallback?.onGetMsgAuthCodeSuc()
            frag.startVerifyCountDown()
        } else {
            // Only 401 together with message info "H4002" gets its own toast. Because code is not
            // null here, result is known to be present.
            if (code == 401 && result.message?.messageInfo == "H4002") {
                Toast.makeText(frag.requireContext(), R.string.str_pl_verify_time_space_short_text, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(frag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
            }
            if (code != null) {
                PhoneLoginHelper.mPlCallback?.onGetMsgAuthCodeFail(code.toString(), result.message?.messageInfo ?: "", "")
            } else {
                // With no code at all, the failure callback receives "-1", "-1" and "net_err"
                // instead of a server code.
                PhoneLoginHelper.mPlCallback?.onGetMsgAuthCodeFail("-1", "-1", "net_err")
            }
        }
        // Runs after either branch and closes the loading state opened above.
        frag.hideLoading()
    }
}
