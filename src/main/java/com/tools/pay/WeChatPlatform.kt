/*
 * Implements payment channel 0 on the WeChat SDK. Login stores the listener and sends an auth
 * request. Pay fetches order parameters from the server in a coroutine and sends a pay request.
 * Both paths lazily create and register one shared API instance with the first app id they get,
 * and fail early when the id is empty or WeChat is not installed. loginCoroutine later reads and
 * clears the stored login listener.
 */
package com.tools.pay

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.launch

internal object WeChatPlatform : IPlatform {

    /**
     * Created once; later calls reuse it even if they carry a different app id.
     */
    internal var wxApi: IWXAPI? = null

    override val payChannel: Int
        get() {
            return 0
        }

    internal var payCallback: PayCallback? = null

    internal var loginListener: CallbackListener? = null

    override fun login(request: LoginRequest, callback: LoginListener?) {
        // Missing or non-string data becomes an empty string, which startWechatAuth rejects with
        // error -99.
        var opt = request.data as? String ?: ""
        loginListener = callback
        startWechatAuth(opt)
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        LoadFlowersTask.scopeFor(request.activity).launch {
            val skuId = request.sku.id
            val chCode = request.customData
            val payRequest = Request.createPayRequest(skuId, chCode)
            val appId = payRequest?.appId
            // A null order or a missing or empty app id fails with -3 before any SDK call.
            if (payRequest == null || appId == null || appId.isEmpty()) {
                callback.onFail(-3)
                return@launch
            }

            // 初始化微信API
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(PaySdk.context, appId, false).also {
                    it.registerApp(appId)
                }
            }
            if (wxApi?.isWXAppInstalled != true) { // 是否安装了微信
                callback.onFail(-10)
                return@launch
            }

            // Stored only after both checks pass, so a failed attempt keeps the previous callback.
            payCallback = callback
            val weChatPayReq = PayReq().apply {
                this.appId = payRequest.appId
                this.partnerId = payRequest.partnerId
                this.prepayId = payRequest.prepayId
                this.packageValue = payRequest.packageValue
                this.nonceStr = payRequest.nonceStr
                this.timeStamp = payRequest.timeStamp
                this.sign = payRequest.sign
            }
            wxApi?.sendReq(weChatPayReq)
        }
    }

    fun startWechatAuth(appId: String) {
        // Each failure path reports through the listener and then clears it, so it is notified
        // only once.
        if (appId.isEmpty()) {
            Logger.d("微信appId不能为空")
            loginListener?.onError(
                -99,
                "",
                PaySdk.context.getString(R.string.pay_sdk_wechat_param_fail)
            )
            loginListener = null
            return
        }
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(PaySdk.context, appId, false).also {
                it.registerApp(appId)
            }
        }
        // 是否安装了需要的渠道app
        if (wxApi?.isWXAppInstalled != true) {
            loginListener?.onError(
                -10,
                "",
                PaySdk.context.getString(
                    R.string.pay_sdk_failed_not_install,
                    PaySdk.getPayChannelAppName(payChannel)
                )
            )
            loginListener = null
            return
        }
        // onStart fires only once the auth request is about to be sent.
        loginListener?.onStart()
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "pay_auth"
        }
        wxApi?.sendReq(req)
    }

}
