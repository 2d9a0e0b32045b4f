/*
 * Runs Alipay login and payment for the pay SDK. Login fetches auth info from the backend, runs
 * the Alipay auth off the main thread, pulls out auth_code and hands it to PayAuth. Payment first
 * creates a backend order. The order id and the caller's callback are then held in single fields
 * until confirmOrder or finish settles them, so they always describe the latest pay call. One-off
 * skus go through PayTask; subscriptions open the order info as a URI and are settled later
 * through awaitSignPage.
 */
package com.tools.pay

import android.content.Intent
import android.net.Uri
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.AlipayAuthInfo
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.platform.openAliCyclePaySignPage
import com.tools.pay.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Alipay: one-off skus pay through the Alipay SDK, subscriptions open the Alipay sign page. Either
 * way the order counts as paid only when the backend reports it so.
 */
object AlipayPlatform : IPlatform {

    override val payChannel: Int
        get() = PaySdk.PAY_CHANNEL_ALI

    /**
     * Set once an order exists, and always cleared before it is invoked, so each callback fires at
     * most once.
     */
    internal var payCallback: PayCallback? = null

    /**
     * Order id of the latest pay call; confirmOrder polls its status.
     */
    private var payOrderId: String? = null

    override fun login(request: LoginRequest, listener: LoginListener?) {
        val activity = request.activity
        // The auth task needs an activity; without one, login fails at once with a param error.
        if (activity == null) {
            listener?.onError(PaySdk.PAY_RESULT_PARAM_ERROR, "", PaySdk.context.getString(R.string.pay_sdk_not_support_login))
            return
        }
        // Uses the activity's lifecycle scope when it has one, otherwise DI.scope.
        LoadFlowersTask.scopeFor(activity).launch {
            listener?.onStart()
            val authInfo = Request.get("/api/v1/user/alipay/authInfo", object : TypeToken<BaseResponse<AlipayAuthInfo>>() {})
                ?.result?.authInfo
            // A failed request or a missing field both arrive here as null and are reported as a
            // login failure.
            if (authInfo.isNullOrEmpty()) {
                listener?.onError(PaySdk.PAY_RESULT_OTHER_ERROR, "", PaySdk.context.getString(R.string.pay_sdk_login_fail))
                return@launch
            }
            val result = withContext(Dispatchers.IO) { AuthTask(activity).authV2(authInfo, true) }
            // The result field is an &-joined list; for example, "success=true&auth_code=abc"
            // yields "abc".
            val authCode = result["result"]?.split("&")?.firstOrNull { it.startsWith("auth_code=") }
                ?.substringAfter("auth_code=")
            // 6001 is reported as a cancel; anything other than 9000 with a non-empty auth code
            // fails with the SDK's memo.
            when {
                result["resultStatus"] == "6001" -> listener?.onError(
                    PaySdk.PAY_RESULT_USER_CANCEL, "", PaySdk.context.getString(R.string.pay_sdk_login_cancel)
                )
                result["resultStatus"] != "9000" || authCode.isNullOrEmpty() -> listener?.onError(
                    PaySdk.PAY_RESULT_OTHER_ERROR, result["memo"] ?: "", PaySdk.context.getString(R.string.pay_sdk_login_fail)
                )
                else -> PayAuth.login(PaySdk.PAY_CHANNEL_ALI, authCode, null, listener)
            }
        }
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        val activity = request.activity
        if (activity == null) {
            callback.onFail(PaySdk.PAY_RESULT_PARAM_ERROR)
            return
        }
        LoadFlowersTask.scopeFor(activity).launch {
            val order = Request.createSkuPayOrder(request.sku.id, request.customData)
            val orderInfo = order?.orderInfo
            // A null order or empty orderInfo fails before any state is stored.
            if (order == null || orderInfo.isNullOrEmpty()) {
                callback.onFail(PaySdk.PAY_RESULT_ORDER_ERROR)
                return@launch
            }
            payOrderId = order.payOrderId
            payCallback = callback
            if (request.sku.skuType == PaySdk.SKU_TYPE_SUBSCRIBE) {
                try {
                    // Here orderInfo is opened as a URI; if no activity can be started for it, the
                    // stored callback is cleared and the failure is reported as not installed.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(orderInfo)))
                } catch (e: Throwable) {
                    payCallback = null
                    callback.onFail(PaySdk.PAY_RESULT_NOT_INSTALL)
                    return@launch
                }
                // This branch leaves the callback pending; awaitSignPage settles it.
                openAliCyclePaySignPage(activity)
            } else {
                // payV2 blocks, so it runs on the IO dispatcher.
                val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(orderInfo, true) }
                Logger.d("alipay result $result")
                // 9000 and 8000 both still need backend confirmation; 6001 ends as a cancel
                // without any query.
                when (result["resultStatus"]) {
                    "9000", "8000" -> confirmOrder(PaySdk.PAY_RESULT_OTHER_ERROR)
                    "6001" -> finish(PaySdk.PAY_RESULT_USER_CANCEL)
                    else -> finish(PaySdk.PAY_RESULT_OTHER_ERROR)
                }
            }
        }
    }

    /**
     * Back from the sign page: the subscription counts only once the backend has the order paid.
     */
    suspend fun awaitSignPage() = confirmOrder(PaySdk.PAY_RESULT_NOT_SIGN)

    /**
     * Polls up to three times, one second apart. A paid reply succeeds at once and a failed order
     * fails at once. Three replies that are unsettled or null end with failCode after about three
     * seconds.
     */
    private suspend fun confirmOrder(failCode: Int) {
        repeat(3) {
            val status = PaySdk.queryPayOrderStatus(payOrderId)
            if (status?.isPaySuccess == true) {
                val callback = payCallback
                payCallback = null
                callback?.onSuccess()
                return
            }
            if (status?.status == PayOrderStatus.PAY_ORDER_FAIL) {
                return finish(failCode)
            }
            delay(1000)
        }
        finish(failCode)
    }

    /**
     * Does nothing when no callback is pending.
     */
    private fun finish(code: Int) {
        val callback = payCallback
        payCallback = null
        callback?.onFail(code)
    }
}
