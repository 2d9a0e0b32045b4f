/*
 * Acts as the single entry point of a payment SDK. init stores the application context and config,
 * finds payment platform classes through manifest meta-data and registers each one by its channel
 * id, then fetches the current user in the background. Login and pay look up the registered
 * platform for the requested channel and delegate to it; pay adds loading UI, an event report, a
 * local VIP flag update and a delayed user refresh around the platform's result. The remaining
 * suspend queries build OkHttp requests on Request.baseUrl and bridge the asynchronous enqueue
 * into a coroutine through callback classes that receive the continuation. init must run before
 * anything that reads context or payConfig, because both are lateinit.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.tools.pay.entity.ClickParam
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import com.tools.pay.utils.Logger
import app.util5.AntiFraudManager
import app.concurrent.CoroutineUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

@SuppressLint("StaticFieldLeak")
object PaySdk {

    const val SIGN_TYPE_SIGN_ONLY = 0 // 免费试用仅签约
    const val SIGN_TYPE_PAY = 1 // 签约并支付

    /**
     * The login code is derived as the purchase code plus one (61002), so the two request codes
     * stay distinct.
     */
    const val REQUEST_CODE_PURCHASE = 61001
    const val REQUEST_CODE_LOGIN = REQUEST_CODE_PURCHASE + 1
    const val PAGE_USER_AGREEMENT = "user_agreement"
    const val PAGE_PRIVACY = "privacy"

    /**
     * This value matches none of the channel branches below, so isAppInstalled returns false for
     * it and getPayChannelAppName returns an empty string.
     */
    const val PAY_CHANNEL_NONE = -1

    /**
     *  微信支付
     */
    const val PAY_CHANNEL_WX = 0

    /**
     *  支付宝支付
     */
    const val PAY_CHANNEL_ALI = 1

    /**
     *  华为支付
     */
    const val PAY_CHANNEL_HUAWEI = 5

    /**
     *  荣耀支付
     */
    const val PAY_CHANNEL_HONOR = 7


    /**
     * These result codes reach PayCallback.onFail and payFail. When the platform gives no message,
     * pay maps -3, -4, -2 and -10 to specific texts and every other code to a generic failure
     * text.
     */
    const val PAY_RESULT_SUCCESS = 0
    const val PAY_RESULT_NOT_INSTALL = -10
    const val PAY_RESULT_USER_CANCEL = -2
    const val PAY_RESULT_ORDER_ERROR = -3
    const val PAY_RESULT_NOT_SIGN = -4
    const val PAY_RESULT_OTHER_ERROR = -1
    const val PAY_RESULT_PARAM_ERROR = -99

    /**
     * 一次性买断商品
     */
    const val SKU_TYPE_DISPOSABLE = 1

    /**
     * 订阅商品
     */
    const val SKU_TYPE_SUBSCRIBE = 2

    /**
     * 可消耗商品,买断商品中特殊的商品，供用户多次付费，注意非永久买断
     */
    const val SKU_TYPE_CONSUME = 3

    /**
     * This is set in init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var payConfig: PayConfig

    /**
     * init always assigns the application context here, never the Context it was passed.
     */
    lateinit var context: Context

    /**
     * The built-in loading dialog is used only when uiBridge provides no show or hide hook. It is
     * created lazily by showLoading and reset to null on hide, so the next show builds a dialog
     * for the activity current at that time.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * The getters below prefer the value in this flow and fall back to PrefsStore only while the
     * flow holds null.
     */
    val userFlow = DI.userFlow

    val deviceToken: String
        get() = DI.di.deviceToken()

    val userId: String?
        get() = userFlow.value?.id ?: PrefsStore.userId
    /**
     * A user counts as logged in only with a non-blank third-platform user id. A present user with
     * a blank id is logged out, even if PrefsStore says otherwise.
     */
    val isLogin: Boolean
        get() = userFlow.value?.let {
            !it.paymentThirdPlatformUserId.isNullOrBlank()
        } ?: PrefsStore.isLogin

    val isVip: Boolean
        get() = userFlow.value?.isVip ?: PrefsStore.isVip


    /**
     * Either the config's hideLoading hook runs and the method returns, or the built-in dialog is
     * dismissed and dropped. A null activity does nothing.
     */
    internal fun hideLoading(activity: Activity?) {
        if (activity == null) {
            return
        }
        if (payConfig.uiBridge?.hideLoading != null) {
            payConfig.uiBridge?.hideLoading?.invoke(activity)
            return
        }

        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * The hook takes priority. Otherwise one LoadingDialog is reused, and show is called only when
     * it is not already showing, so repeated calls do not stack dialogs.
     */
    internal fun showLoading(activity: Activity?) {
        if (activity == null) {
            return
        }
        if (payConfig.uiBridge?.showLoading != null) {
            payConfig.uiBridge?.showLoading?.invoke(activity)
            return
        }

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    fun init(context: Context, payConfig: PayConfig, initListener: InitListener? = null) {
        this.context = context.applicationContext
        Logger.enable = payConfig.logEnable
        this.payConfig = payConfig
        try {
            // Each meta-data entry whose value is the string PAY_PLATFORM names a class by its
            // key. That class's static INSTANCE field is read, and if it implements IPlatform it
            // is stored under its payChannel, replacing any earlier platform with the same
            // channel.
            val appMetaData =
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                ).metaData

            appMetaData?.keySet()?.forEach {
                if ("PAY_PLATFORM" == appMetaData.get(it)) {//加载第三支付的
                    // Each class is loaded inside its own try, so a missing or mismatched class is
                    // logged and the loop goes on with the other entries.
                    try {
                        val k = Class.forName(it).getField("INSTANCE")
                        val kit = k.get(null) as? IPlatform
                        kit?.let {
                            HomeGroupsBinding.platforms[kit.payChannel] = kit
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logger.d("register platforms ${HomeGroupsBinding.platforms}")

        // The user fetch and anti-fraud setup run only when FloatLayoutBinding.check passes. Push
        // setup below runs either way.
        if (FloatLayoutBinding.check(context)) {
            DI.scope.launch {
                try {
                    // onSuccess is called before queryUser starts. An exception from either one is
                    // passed to onFail.
                    initListener?.onSuccess()
                    queryUser()
                } catch (e: Throwable) {
                    initListener?.onFail(e)
                }
            }
            if (payConfig.initAntiFraud) {
                AntiFraudManager.detector
                    .init(context, CoroutineUtils.deviceId(context), deviceToken)
            }

        }
        payConfig.pushConfig?.let {
            PayPush.init(context, it.appKey, it.messageSecret, it.pushMessageHandler)
        }
    }

    /**
     * 获取微信授权码用于第三方登录
     */
    fun getWeChatAuthCode(wxAppId: String, listener: AuthCodeListener?) {
        // The listener is stored statically on WeChatPlatform first, then the auth flow is
        // started.
        WeChatPlatform.loginListener = listener
        WeChatPlatform.startWechatAuth(wxAppId)
    }

    //检查所有应用支持的付款渠道是否安装
    fun isAppInstalled(payChannel: Int): Boolean {
        // The channel is mapped to its client app's package name. An unknown channel gives an
        // empty name, and the method returns false without asking the package manager.
        val pkg = when (payChannel) {
            PAY_CHANNEL_WX -> {
                "com.tencent.mm" // 微信
            }

            PAY_CHANNEL_ALI -> {
                "com.eg.android.AlipayGphone" // 支付宝
            }

            PAY_CHANNEL_HUAWEI -> {
                "com.huawei.hwid" // 华为
            }

            PAY_CHANNEL_HONOR -> {
                "com.hihonor.id" //荣耀
            }

            else -> {
                ""
            }
        }
        if (pkg.isEmpty()) {
            return false
        }
        return PackageUtils.isInstalled(context, pkg)
    }

    /**
     * 清除全部数据
     */
    fun clearAll() {
        // Every key in PrefsStore's preferences is removed, and commit writes the change
        // synchronously.
        PrefsStore.preferences().edit().clear().commit()
    }

    fun loginWeChat(wxAppId: String, listener: LoginListener?) {
        login(LoginRequest(wxAppId = wxAppId), PAY_CHANNEL_WX, listener)
    }

    fun loginAlipay(activity: Activity, listener: LoginListener?) {
        login(LoginRequest(activity = activity), PAY_CHANNEL_ALI, listener)
    }

    /**
     * 根据支持的登录方式进行统一接入
     */
    fun login(request: LoginRequest, payChannel: Int, listener: LoginListener?) {
        // A channel with no registered platform gets PAY_RESULT_PARAM_ERROR, an empty second
        // argument and a localized not-supported message.
        HomeGroupsBinding.platforms[payChannel]?.login(request, listener) ?: run {
            Logger.d("not support login, payChannel=$payChannel")
            listener?.onError(
                PAY_RESULT_PARAM_ERROR,
                "",
                context.getString(R.string.pay_sdk_not_support_login)
            )
        }
    }

    suspend fun logout() = DI.di.logout()

    /**
     * 获取当前用户信息
     */
    suspend fun queryUser() = DI.di.queryUser()

    /**
     * 获取商品列表的接口
     * @param autoQueryThirdSku 会去第三方平台请求商品接口
     */
    suspend fun querySkus(page: String? = null, autoQueryThirdSku: Boolean = false) =
        DI.di.querySkus(page, autoQueryThirdSku)

    /**
     * The refund form is fixed: reason text, option 3, unsign true and empty strings elsewhere.
     * Only payOrderId and channel come from the caller.
     */
    suspend fun refund(payOrderId: String?, channel: Int): BaseResponse<String>? {
        val url = Request.baseUrl + "/api/v1/refund/refundAndFeedback"
        val map = mapOf(
            "payOrderId" to payOrderId,
            "channel" to channel,
            "reason" to "用户主动退款",
            "refundOptions" to 3,
            "unsign" to true,
            "thirdAppId" to "",
            "complainEventId" to "",
            "feedbackCode" to "",
            "feedbackContent" to "",
            "source" to ""
        )
        // The call is enqueued and the coroutine suspends until BaseResponseCallback resumes it
        // with the outcome.
        return suspendCancellableCoroutine { continuation ->
            val builder = okhttp3.Request.Builder().url(url)
            builder.post(jsonBody(map))
            val request = builder.build()
            Request.client.newCall(request).enqueue(BaseResponseCallback(continuation))
        }
    }

    /**
     * 查询订单状态
     * @param payOrderId 订单号
     */
    suspend fun queryPayOrderStatus(payOrderId: String?): PayOrderStatus? {
        // The order id is the last path segment of the URL. PayStatusCallback resumes the
        // coroutine with the parsed status.
        val url = Request.baseUrl + "/api/v1/sku/payment/" + payOrderId
        return suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(PayStatusCallback(continuation))
        }
    }

    /**
     * 支付按钮的点击事件
     */
    fun bindPayView(view: View, alias: String? = null) {
        // The listener carries the alias, which is "pay" when none is given.
        view.setOnTouchListener(PayTouchListener(alias ?: "pay"))
    }

    /**
     * 创建支付订单
     */
    suspend fun createSkuPayOrder(skuId: String?, customData: Map<String, Any>? = null) =
        Request.createSkuPayOrder(skuId, customData)

    /**
     * 支付
     * @param activity
     * @param sku 要购买的产品
     * @param paySuccess  支付成功的回调
     * @param payFail 支付失败回调
     */
    fun pay(
        activity: Activity?, sku: Sku, customData: Map<String, Any>? = null,
        paySuccess: ((sku: Sku) -> Unit)? = null,
        payFail: ((sku: Sku, code: Int, msg: String) -> Unit)? = null
    ) {
        Logger.d("pay $sku")
        // An unregistered sku channel fails at once through onPayFailed, before any loading UI
        // appears.
        val platform = HomeGroupsBinding.platforms[sku.payChannel]
        if (platform == null) {
            Logger.d("not support pay channel ${sku.payChannel}")
            onPayFailed(
                activity,
                sku,
                PAY_RESULT_OTHER_ERROR,
                context.getString(R.string.pay_sdk_not_support),
                payFail
            )
            return
        }

        // Loading is shown only after a platform is found. Both callbacks hide it again, success
        // directly and failure through onPayFailed.
        showLoading(activity)

        platform.pay(PayRequest(activity, sku, customData), object : PayCallback {
            override fun onSuccess() {
                Reporter.onEvent("pay_suc")
                // The cached user is marked VIP at once; if the flow holds null, it stays null.
                userFlow.value = userFlow.value?.copy(vip = 1)
                hideLoading(activity)
                // queryUser runs one second after success in a new MainScope, while paySuccess is
                // invoked right away without waiting for it.
                MainScope().launch {
                    delay(1000)
                    //支付成功后更新用户信息
                    queryUser()
                }
                paySuccess?.invoke(sku)
            }

            override fun onFail(code: Int, msg: String?) {
                // A platform-supplied message always wins. Only a null message is replaced by text
                // chosen from the code. For example, code -10 on channel 0 formats the
                // not-installed text with getPayChannelAppName(0).
                onPayFailed(activity, sku, code, msg ?: let {
                    when (code) {
                        PAY_RESULT_ORDER_ERROR -> {
                            context.getString(R.string.pay_sdk_failed_to_pay_no_order)
                        }
                        PAY_RESULT_NOT_SIGN -> {
                            context.getString(R.string.pay_sdk_failed_to_sign)
                        }
                        PAY_RESULT_USER_CANCEL -> {
                            context.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                        }
                        PAY_RESULT_NOT_INSTALL -> {
                            context.getString(
                                R.string.pay_sdk_failed_not_install,
                                getPayChannelAppName(sku.payChannel)
                            )
                        }
                        else -> {
                            context.getString(R.string.pay_sdk_failed_to_pay)
                        }
                    }
                }, payFail)
            }
        })
    }

    /**
     * Returns a localized app name per channel, or an empty string for any other value, such as
     * PAY_CHANNEL_NONE.
     */
    fun getPayChannelAppName(payChannel: Int): String {
        return when (payChannel) {
            PAY_CHANNEL_WX -> {
                context.getString(R.string.pay_sdk_wx_app)
            }

            PAY_CHANNEL_ALI -> {
                context.getString(R.string.pay_sdk_alipay_app)
            }

            PAY_CHANNEL_HUAWEI -> {
                context.getString(R.string.pay_sdk_huawei_pay)
            }

            PAY_CHANNEL_HONOR -> {
                context.getString(R.string.pay_sdk_honor_pay)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * The method is generic over the item, so it is not tied to Sku. It hides loading first, then
     * hands the failure to the callback if there is one. Without a callback, it shows a
     * PromptDialog on the activity. With neither a callback nor an activity, the failure is only
     * logged.
     */
    fun <T> onPayFailed(
        activity: Activity?, item: T,
        code: Int, message: String,
        callback: ((item: T, code: Int, msg: String) -> Unit)? = null
    ) {
        Logger.d("pay onPayFailed $code $message")
        hideLoading(activity)
        if (callback != null) {
            callback(item, code, message)
        } else {
            activity?.let {
                PromptDialog(it).setMessage(message)
                    .setPositiveButton(it.getString(R.string.ok), null).show()
            }
        }
    }

    fun openSubscribeRecordPage(context: Context) {
        SubRecordActivity.start(context)
    }

    /**
     * 打开支付宝设置页面
     */
    fun openAlipaySettingPage() {
        try {
            // The intent starts from the application context, so FLAG_ACTIVITY_NEW_TASK is needed.
            // Any failure, such as no app handling the scheme, is swallowed.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("alipays://platformapi/startapp?appId=20000024")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PaySdk.context.startActivity(intent)
        } catch (e: Throwable) {

        }
    }

    /**
     * The channels go to SubInfoActivity under the "channels" extra and default to a single ALI
     * entry. NEW_TASK is added only for a non-Activity context, which Android requires for such
     * starts.
     */
    fun openSubscribeInfoPage(context: Context, payChannels: IntArray = intArrayOf(PAY_CHANNEL_ALI)) {
        val intent = Intent(context, SubInfoActivity::class.java)
        intent.putExtra("channels", payChannels)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    suspend fun isOnSubscribe(): Boolean {
        // Returns true only when info exists and renewalStatus equals 1. Null info or any other
        // status gives false.
        return querySubscribeInfo()?.renewalStatus == 1
    }

    suspend fun querySubscribeRecord(): List<SubscribeRecord> {
        val url = Request.baseUrl + "/api/v1/user/subscribe/record"
        return suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            // SubscribeRecordCallback resumes the coroutine with the parsed record list.
            Request.client.newCall(request).enqueue(SubscribeRecordCallback(continuation))
        }
    }

    suspend fun querySubscribeInfo(payChannel: Int? = null): SubscribeInfo? {
        return Request.querySubscribeInfo(payChannel)
    }

    suspend fun queryPkgConfig(): PkgConfig? {
        val url = Request.baseUrl + "/api/v1/sku/config"
        return suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            // The OkHttp callback thread finishes the suspension through PkgConfigCallback.
            Request.client.newCall(request).enqueue(PkgConfigCallback(continuation))
        }
    }

    suspend fun queryFunctionalPlan(): FunctionalPlan? {
        val url = Request.baseUrl + "/ap1/v1/functional/find/code"
        return suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(FunctionalPlanCallback(continuation))
        }
    }

    suspend fun queryFunctionalPlanGroup(): FunctionalPlanGroup? {
        val url = Request.baseUrl + "/api/v1/functional/find/group/code"
        return suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(FunctionalPlanGroupCallback(continuation))
        }
    }

    /**
     * Sends an empty JSON POST; the URL alone selects the action.
     */
    suspend fun clearVip(): Boolean {
        val url = Request.baseUrl + "/api/v1/vip/stop/time"
        val map = emptyMap<String, Any?>()
        val response = suspendCancellableCoroutine<BaseResponse<Boolean>?> { continuation ->
            val builder = okhttp3.Request.Builder().url(url)
            builder.post(jsonBody(map))
            val request = builder.build()
            Request.client.newCall(request).enqueue(BaseResponseCallback(continuation))
        }
        // A null response, a null message or a message that is not a success all give false.
        return response?.message?.isSuccess() == true
    }

    suspend fun cancelSubscribe(payChannel: Int = PAY_CHANNEL_ALI): BaseResponse<Boolean>? {
        // payChannel travels as a query parameter, and the body stays an empty JSON object.
        val url = Request.baseUrl + "/api/v1/sku/payment/unsubscribe?payChannel=" + payChannel
        val map = emptyMap<String, Any?>()
        return suspendCancellableCoroutine { continuation ->
            val builder = okhttp3.Request.Builder().url(url)
            builder.post(jsonBody(map))
            val request = builder.build()
            Request.client.newCall(request).enqueue(BaseResponseCallback(continuation))
        }
    }

    suspend fun addVipDay(name: String?, pwd: String?): Boolean {
        return Request.addVipDay(name, pwd)
    }

    /**
     * Delegates to DI and returns its Boolean result unchanged.
     */
    suspend fun unregister(): Boolean {
        return DI.di.unregister()
    }

    /**
     * The click is sent fire-and-forget: it is serialized with GSON and posted as UTF-8 JSON to
     * the host from the pay.eventsUrl system property, or the built-in default when unset.
     * EventReportCallback handles the response, and nothing is returned or awaited.
     */
    fun reportClick(clickParam: ClickParam) {
        val client = Request.client
        val builder = okhttp3.Request.Builder().url((System.getProperty("pay.eventsUrl") ?: "https://events.example") + "/api/v1/event")
        val json = GSON.toJson(clickParam)
        client.newCall(builder.post(json.toRequestBody("application/json; charset=utf-8".toMediaType())).build())
            .enqueue(EventReportCallback())
    }
}
