/*
 * Carries the inputs of a platform login or payment and reports the outcome back through
 * PayCallback.
 */
package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.entity.Sku

/**
 * data is what the platform's login needs: the WeChat app id, or the activity for Alipay.
 */
class LoginRequest(
    val wxAppId: String? = null,
    val activity: Activity? = null,
    val data: Any? = wxAppId ?: activity
)

class PayRequest(
    val activity: Activity?,
    val sku: Sku,
    val customData: Map<String, Any>? = null
)

interface PayCallback {
    fun onSuccess()
    /**
     * msg defaults to null, so a failure may report only a code.
     */
    fun onFail(code: Int, msg: String? = null)
}
