/*
 * Every hook is a mutable property, so the app can assign or replace one after the bridge is
 * built.
 */
package com.tools.pay

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.entity.SubscribeRecord

/**
 * Lets the app replace SDK UI: loading, avatar, refund handling and WeChat callbacks. Any hook
 * left null keeps the SDK's own behaviour.
 */
class UIBridge(
    var showLoading: ((Activity) -> Unit)? = null,
    var hideLoading: ((Activity) -> Unit)? = null,
    var loadAvatar: ((ImageView) -> Unit)? = null,
    var handleRefund: ((Activity, SubscribeRecord) -> Boolean)? = null,
    var wxHandler: WxHandler? = null
) {
    /**
     * handleIntent receives the SDK's IWXAPIEventHandler so that results are delivered to it, and
     * onResp may be given a null response.
     */
    interface WxHandler {
        fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean
        fun onResp(resp: BaseResp?)
    }
}
