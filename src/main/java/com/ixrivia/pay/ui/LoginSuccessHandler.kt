/*
 * Follows the HwLoginResultHandler flow with an injected onSuccess and nothing cleared afterwards.
 * A success updates user info and calls onSuccess only for non-VIP users; a failure calls
 * onSuccess directly.
 */
package com.ixrivia.pay.ui

import app.result.Result2
import app.result.SuccessResult
import com.ixrivia.pay.PayHelper

internal class LoginSuccessHandler(
    private val activity: AliPayActivity,
    private val onSuccess: () -> Unit
) : (Result2<Pair<*, *>?>) -> Unit {
    override fun invoke(it: Result2<Pair<*, *>?>) {
        if (it is SuccessResult) {
            activity.updateUserInfo(it.data)
            if (!PayHelper.isUserVIP()) {
                onSuccess()
            }
        } else {
            onSuccess()
        }
    }
}
