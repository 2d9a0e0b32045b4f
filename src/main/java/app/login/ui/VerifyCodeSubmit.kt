/*
 * Submits a phone number and SMS code through LoginApi and reports the result to
 * PhoneLoginHelper.mPlCallback, showing the fragment's loading state while it runs. Must be called
 * from a coroutine; the request, the callback and the loading updates run one after another.
 */
package app.login.ui

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import app.login.config.PhoneLoginConfig
import login.LoginApi

class VerifyCodeSubmit(
    private val frag: PlVerifyInputFrag,
    private val phoneNumber: String,
    private val verifyCode: String
) {
    suspend fun submit() {
        frag.showLoading()
        val bean = OneKeyLoginRequestBean()
        bean.phoneNumber = phoneNumber
        bean.verifyCode = verifyCode
        LogUtil.i("PhoneLoginHelper", "submitVerify:" + bean.phoneNumber + " -- " + "******")
        var result: OneKeyLoginResultBean?
        try {
            // A null mRetrofit leaves result null, and any exception from the call is also turned
            // into null, so both cases take the network-error path below.
            val api = PhoneLoginHelper.mRetrofit?.create(
                LoginApi::class.java
            )
            result = api?.login(PhoneLoginHelper.params.pkg, PhoneLoginHelper.params.tk, "android", 8, bean)
        } catch (e: Exception) {
            result = null
        }
        // -100 only marks a missing code in the log and is not passed to the callback.
        LogUtil.i("PhoneLoginHelper", "checkVerifyCode:" + if (result?.message?.code != null) result!!.message?.code else -100)
        // On a non-200 code with no callback the lambda yields null, so the run block also
        // executes, but it reads the same null callback and does nothing.
        result?.message?.code
            ?.let { login_success ->
                if (login_success == 200) {
                    //login_success
                    val callback = PhoneLoginHelper.mPlCallback
                    if (callback != null) {
                        callback.onLoginSuccess("sms_login")
                    };
                    // Closing the one-key page or finishing the host activity may throw, for
                    // example requireActivity when the fragment is no longer attached; such errors
                    // are ignored once success has been reported.
                    try {
                        PhoneLoginConfig.authHelper
                            ?.quitLoginPage()
                        frag.requireActivity().finish()
                    } catch (e: Exception) {
                    }
                    Unit
                } else {
                    //login_fail
                    val callback = PhoneLoginHelper.mPlCallback
                    if (callback != null) {
                        val flag = "sms_login"
                        val code = login_success.toString()
                        val msg = result?.message?.messageInfo.toString()
                        callback.onLoginFail(flag, code, msg, "")
                        Unit
                    } else {
                        null
                    }
                }
            }
            ?: run {
                //netError
                val callback = PhoneLoginHelper.mPlCallback
                if (callback != null) {
                    val flag = "sms_login"
                    val string = "-1"
                    val detail = "-1"
                    val netErrorCode = "net_err"
                    callback.onLoginFail(flag, string, detail, netErrorCode)
                };
            }
        frag.hideLoading()
    }
}
