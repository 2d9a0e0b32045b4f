/*
 * Receives WeChat SDK intents and passes each to both WeChatPlatform.wxApi and the optional
 * uiBridge handler, with this activity as event handler. On a response it finishes itself, routes
 * login results to WeChatPlatform.loginListener and payment results to WeChatPlatform.payCallback,
 * then clears them. Afterwards it also hands the response to the uiBridge handler.
 */
package com.tools.pay.platform

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.AuthCodeListener
import com.tools.pay.loginCoroutine as LoginCoroutine
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.Reporter
import com.tools.pay.WeChatPlatform
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class RealWXEntryActivity: AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both handlers get the same intent, so each may call back into onResp.
        intent.let { WeChatPlatform.wxApi?.handleIntent(it, this@RealWXEntryActivity)
            PaySdk.payConfig.uiBridge?.wxHandler?.handleIntent(intent, this@RealWXEntryActivity) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent returning the newest intent.
        setIntent(intent)
        intent?.let { WeChatPlatform.wxApi?.handleIntent(it, this@RealWXEntryActivity)
            PaySdk.payConfig.uiBridge?.wxHandler?.handleIntent(it, this@RealWXEntryActivity) }
    }

    override fun onResp(resp: BaseResp?) {
        Log.e("PaySdk", "WXEntryActivity onResp ${resp?.type}")
        // finish does not stop this method, and the result handling below still runs.
        finish()
        if (resp != null) when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                if (resp is SendAuth.Resp) {
                    when (resp.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            val codeTemp = resp.code
                            // LoginListener is checked first and gets the code through
                            // loginCoroutine, without clearing the listener here. AuthCodeListener
                            // gets the raw code and is cleared. A null listener or any other type
                            // is ignored.
                            when (val listener = WeChatPlatform.loginListener) { 
                                is LoginListener -> MainScope().launch { LoginCoroutine(codeTemp) }
                                is AuthCodeListener -> { val listener = listener.takeIf { listener is AuthCodeListener }; listener?.onSuccess(codeTemp); WeChatPlatform.loginListener = null }
                            }
                        }
                        // Every error path clears the listener so a later response cannot reach it
                        // again.
                        BaseResp.ErrCode.ERR_USER_CANCEL -> { val listener = WeChatPlatform.loginListener; listener?.onError(BaseResp.ErrCode.ERR_USER_CANCEL, "", PaySdk.context.getString(R.string.pay_sdk_login_cancel)); WeChatPlatform.loginListener = null }
                        else -> { val listener = WeChatPlatform.loginListener; listener?.onError(resp.errCode, "", PaySdk.context.getString(R.string.pay_sdk_login_fail)); WeChatPlatform.loginListener = null }
                    }
                }
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                // Cancel maps to -2, success to onSuccess, anything else to -1, each with a
                // reporter event. For example, errCode -1 gives "pay_wx_fail_-1".
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> { Reporter.onEvent("pay_wx_cancel")
                        WeChatPlatform.payCallback?.onFail(-2) }
                    BaseResp.ErrCode.ERR_OK -> { Reporter.onEvent("pay_wx_suc"); WeChatPlatform.payCallback?.onSuccess() }
                    else -> { Reporter.onEvent("pay_wx_fail_${resp.errCode}"); WeChatPlatform.payCallback?.onFail(-1) }
                }
                // Cleared after any payment result so a later response does not call it again.
                WeChatPlatform.payCallback = null
            }
        }
        // The bridge sees every response, including null and unhandled types, after the built-in
        // handling.
        PaySdk.payConfig.uiBridge?.wxHandler?.onResp(resp)
    }

    /**
     * Requests are only logged.
     */
    override fun onReq(req: BaseReq?) { Log.e("PaySdk", "WXEntryActivity onReq ${req?.type}") }
}
