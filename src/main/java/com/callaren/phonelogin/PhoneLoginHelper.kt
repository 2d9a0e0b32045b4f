/*
 * Holds the phone login library's global configuration and starts login. init must run first: it
 * stores the application and parameters in lateinit fields, builds the Retrofit client against
 * baseUrl, and starts an environment check on the number auth helper. The setters only store
 * styles, vendor button flags, privacy states and the callback for later reads. startOneKeyLogin
 * replaces any earlier loading dialog, installs a CallbackDispatcher as the auth listener and asks
 * for the login token. closeLoginPage closes the auth page and every registered page.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import album.synthesize.AppUtils
import app.core.CallbackDispatcher
import app.login.config.PhoneLoginConfig
import app.login.ui.ActivityRegistry
import app.login.ui.HeaderInterceptor
import app.login.ui.LogUtil
import app.login.ui.PhoneLoginUiConfigLoader
import com.callaren.phonelogin.data.PlPageListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tools.pay.LoadingDialog
import com.tools.pay.Production
import com.tools.pay.SandBox
import login.KeyParams
import login.LoginCallback
import login.LoginState
import login.PhoneLoginParams
import login.ProtocolParams
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Entry of the phone login library: one-key login first, the SMS pages when it is unavailable.
 * The login server is the pay backend (sandbox when the debug base URL is asked for); the system
 * property "login.baseUrl" replaces it (tests point it at a local server).
 */
object PhoneLoginHelper {

    /**
     * The JVM getter name is changed so that it does not clash with the getApplication function
     * below; both return this same field.
     */
    @get:JvmName("getApplication\$phoneloginlib_release")
    lateinit var application: Application

    /**
     * Reading any of these lateinit fields before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var params: PhoneLoginParams

    lateinit var mKeyParams: KeyParams

    lateinit var mProtocolParams: ProtocolParams

    var isLogPrint = false

    var mRetrofit: Retrofit? = null

    /**
     * Exposed to Java as getPlCallback; setLoginCallBack is its setter.
     */
    @get:JvmName("getPlCallback")
    var mPlCallback: LoginCallback? = null

    /**
     * Builds the page's loading dialog in place of the library's own when set.
     */
    var mLoadDialogCallback: ((Activity) -> LoadingDialog)? = null

    /**
     * Each stays -1 until its setter runs.
     */
    var mPhoneStyleRes = -1
    var mVerifyStyleRes = -1
    var mConfirmDialogStyleRes = -1
    var mLoginPageRes = -1
    var mLoginWarnDialogRes = -1

    /**
     * Each pair is (shown on the one-key page, shown on the SMS page).
     */
    var mHuaweiBtnPair = Pair(false, false)
    var mAliBtnPair = Pair(false, false)
    var mWeiXinBtnPair = Pair(false, false)
    var mHonorBtnPair = Pair(false, false)

    var smsPrivacyState = false
        private set
    var oneKeyPrivacyState = false
        private set

    fun getApplication(): Application = application

    fun init(
        app: Application,
        phoneLoginParams: PhoneLoginParams,
        isLog: Boolean,
        keyParams: KeyParams,
        protocolParams: ProtocolParams
    ) {
        application = app
        params = phoneLoginParams
        isLogPrint = isLog
        mKeyParams = keyParams
        mProtocolParams = protocolParams
        // Both timeouts are 15 seconds. HeaderInterceptor is added before the logging interceptor,
        // so the logged request is the one HeaderInterceptor has already handled.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
        if (isLog) {
            // The BODY level logs full request and response bodies, and is added only when isLog
            // is true.
            client.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        // baseUrl reads mKeyParams, so mKeyParams must be assigned above before this call.
        mRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // The answer of the environment check decides whether the number is fetched ahead.
        val authHelper = PhoneNumberAuthHelper.getInstance(app, AppUtils(20))
        PhoneLoginConfig.authHelper = authHelper
        authHelper.checkEnvAvailable(2)
    }

    fun baseUrl(): String =
        System.getProperty("login.baseUrl") ?: if (mKeyParams.useDebugBaseUrl) SandBox.host else Production.host

    fun setLoginCallBack(callback: LoginCallback?) {
        mPlCallback = callback
    }

    fun setOneKeyUiLayout(styleRes: Int) {
        // Each call replaces PhoneLoginConfig.loginState with a fresh LoginState for the given
        // style.
        PhoneLoginConfig.loginState = LoginState(styleRes)
    }

    fun setSmsUiStyle(phoneStyleRes: Int, verifyStyleRes: Int, confirmDialogStyleRes: Int) {
        mPhoneStyleRes = phoneStyleRes
        mVerifyStyleRes = verifyStyleRes
        mConfirmDialogStyleRes = confirmDialogStyleRes
    }

    /**
     * The vendor login page and its agreement prompt share one style.
     */
    fun setLoginPageStyle(styleRes: Int) {
        mLoginPageRes = styleRes
        mLoginWarnDialogRes = styleRes
    }

    fun setBottomBtnShow(
        huawei: Pair<Boolean, Boolean>?,
        ali: Pair<Boolean, Boolean>?,
        weiXin: Pair<Boolean, Boolean>?,
        honor: Pair<Boolean, Boolean>?
    ) {
        // A null pair leaves that vendor's current setting unchanged.
        huawei?.let { mHuaweiBtnPair = it }
        ali?.let { mAliBtnPair = it }
        weiXin?.let { mWeiXinBtnPair = it }
        honor?.let { mHonorBtnPair = it }
    }

    fun setSmsPrivacyState(checked: Boolean) {
        smsPrivacyState = checked
    }

    fun setOneKeyPrivacyState(checked: Boolean) {
        oneKeyPrivacyState = checked
    }

    /**
     * Asks the number auth service for the one-key page; its token answer goes to the
     * CallbackDispatcher, which falls back to the SMS pages when one-key login is unavailable.
     */
    fun startOneKeyLogin(activity: Activity) {
        LogUtil.log("PhoneLoginHelper", "startOneKeyLogin")
        // Any loading dialog left from an earlier start is dismissed before the new one takes its
        // place in PhoneLoginConfig.
        PhoneLoginConfig.loginCallback?.dismiss()
        val loading = mLoadDialogCallback?.invoke(activity) ?: LoadingDialog(activity)
        loading.show()
        PhoneLoginConfig.loginCallback = loading
        // The same listener is stored and passed to getInstance, so the helper reports to this
        // activity's dispatcher.
        val listener = CallbackDispatcher(5, activity)
        PhoneLoginConfig.authListener = listener
        val authHelper = PhoneNumberAuthHelper.getInstance(activity, listener)
        PhoneLoginConfig.authHelper = authHelper
        PhoneLoginConfig.authPageConfig = PhoneLoginUiConfigLoader(activity, authHelper).apply {
            // The page's vendor rows follow the first half of each pair.
            isChecked = mHonorBtnPair.first
            isDialogShowing = mHuaweiBtnPair.first
            isConfigured = mAliBtnPair.first
            isLoading = mWeiXinBtnPair.first
        }
        // Reset to false before each token request.
        PhoneLoginConfig.isSdkInitialized = false
        authHelper.getLoginToken(activity, 5000)
    }

    /**
     * Closes the one-key page and every open SMS login page.
     */
    fun closeLoginPage() {
        PhoneLoginConfig.authHelper?.quitLoginPage()
        // The registry is copied first so that pages can unregister while the loop runs without
        // disturbing it. Every registered listener must be a PlPageListener, or the cast throws.
        for (listener in ArrayList(ActivityRegistry.listeners)) {
            (listener as PlPageListener).onListener()
        }
    }
}
