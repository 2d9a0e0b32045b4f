package app.login.ui

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import login.LoginApi

/**
 * Fills appId and appKey from PhoneLoginHelper.params, so callers pass only the body.
 */
suspend fun LoginApi.oneKeyLogin(body: OneKeyLoginRequestBean): OneKeyLoginResultBean =
    login(PhoneLoginHelper.params.pkg, PhoneLoginHelper.params.tk, "android", 7, body)
