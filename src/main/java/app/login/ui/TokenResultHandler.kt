/*
 * Reports the outcome of a one-key login to the shared PhoneLoginHelper.mPlCallback when invoked
 * with the result bean. A message code of 200 reports success, and any other code reports a
 * failure carrying that code and message. A missing bean, message or code reports a network error
 * instead. The PhoneNumberAuthHelper login page is then closed if one is set, and on failure
 * PlNoteLoginActivity is opened first.
 */
package app.login.ui

import android.app.Activity
import app.login.config.PhoneLoginConfig
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

internal class TokenResultHandler(private val activity: Activity) : (OneKeyLoginResultBean?) -> Unit {
    override fun invoke(bean: OneKeyLoginResultBean?) {
        LogUtil.d("" + bean + "} ")
        // Success needs a non-null bean and message with a code of exactly 200; anything else,
        // including a null bean, goes to the else branch.
        if (bean != null && bean.message != null && bean.message?.code == 200) {
            LogUtil.d(
                "PhoneLoginHelper",
                "onTokenSuccess onSuccess and refresh"
            )
            if (PhoneLoginHelper.mPlCallback != null) {
                val callback = PhoneLoginHelper.mPlCallback!!
                if (callback != null) {
                    callback.onLoginSuccess("one_key_login")
                };
            }
            val authHelper: PhoneNumberAuthHelper? = PhoneLoginConfig.authHelper
            if (authHelper != null) {
                authHelper.quitLoginPage()
            }
        } else {
            // A non-null code here means bean and message were non-null, so the bean!! below
            // cannot throw; a null messageInfo is sent as the text null.
            val login_code = bean?.message?.code
            if (login_code != null) {
                LogUtil.d(
                    "PhoneLoginHelper",
                    "onTokenSuccess onSuccess fail " + bean?.message
                )
                if (PhoneLoginHelper.mPlCallback != null) {
                    var callback = PhoneLoginHelper.mPlCallback!!
                    callback.onLoginFail(
                        "one_key_login",
                        bean?.message?.code.toString(),
                        (if (bean!!.message != null)
                            bean.message!!.messageInfo
                        else null).toString(),
                        ""
                    )
                }
            } else {
                LogUtil.d(
                    "PhoneLoginHelper",
                    "onTokenSuccess onSuccess fail NET_ERR_CODE"
                )
                if (PhoneLoginHelper.mPlCallback != null) {
                    PhoneLoginHelper.mPlCallback!!
                        .onLoginFail(
                            "one_key_login",
                            "-1",
                            "-1",
                            "net_err"
                        )
                }
            }

            // Both failure paths open PlNoteLoginActivity with 4 from the given activity before
            // the one-key page is quit.
            PlNoteLoginActivity.start(
                activity,
                4
            )
            val authHelper: PhoneNumberAuthHelper? = PhoneLoginConfig.authHelper
            if (authHelper != null) {
                authHelper.quitLoginPage()
            }
        }
    }
}
