/*
 * Wraps the phone-login library so that initLogin configures it and stores the page style first.
 * login then registers the callback, applies the stored style and opens one-key login. Login state
 * and logout go through the pay SDK and its stored user info.
 */
package com.ixrivia.pay.login

import android.app.Activity
import android.app.Application
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk
import com.ixrivia.pay.BuildConfig
import com.ixrivia.pay.base.PayLocalConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.KeyParams
import login.PhoneLoginParams
import login.ProtocolParams

object LoginHelper {
    private var styleInfo: CustomLoginPageStyleInfo? = null
    //是否在登录页底部展示华为、荣耀登录按钮
    fun setShowHwOrHonorLogin(hwShow: Boolean = false, honorShow: Boolean = false) {
        // Each flag fills both values of its pair; the two middle arguments are passed as null.
        PhoneLoginHelper.setBottomBtnShow(Pair(hwShow, hwShow), null, null, Pair(honorShow, honorShow))
    }
    fun initLogin(app: Application, config: LoginConfig) {
        val deviceInfo = PhoneLoginParams(
            config.applicationId,
            config.versionCode,
            config.versionName,
            config.channel,
            config.tk
        )
        PhoneLoginHelper.init(app,deviceInfo, BuildConfig.LOG_ENABLED,
             KeyParams(config.loginSecret, BuildConfig.LOG_ENABLED),
             ProtocolParams(config.agreementUrl, config.privacyUrl)
        )
        styleInfo = config.styleInfo
    }

    /**
     * Null user info or id falls back to PaySdk.isLogin, but an empty id returns false without
     * asking the SDK.
     */
    fun isLogin(): Boolean = PayLocalConfig.userInfo?.paymentThirdPlatformUserId?.isNotEmpty() ?: PaySdk.isLogin

    fun login(activity: Activity,loginCallback: SimpleLoginCallback) {
        PhoneLoginHelper.setLoginCallBack(loginCallback)
        // If initLogin has not run, styleInfo is null and no page style is set.
        styleInfo?.let { PhoneLoginHelper.setLoginPageStyle(it.default) }
        PhoneLoginHelper.startOneKeyLogin(activity)
    }

    /**
     * Runs the SDK logout on the IO dispatcher and returns its result.
     */
    suspend fun logout() : Boolean = withContext(Dispatchers.IO) {
        PaySdk.logout()
    }
}
