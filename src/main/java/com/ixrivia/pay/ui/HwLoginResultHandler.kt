/*
 * Passes a login result to AliPayActivity. A success updates the user info, and onHwLoginSuccess
 * then runs unless the user is now VIP; a failure always runs it.
 */
package com.ixrivia.pay.ui

import app.result.Result2
import app.result.SuccessResult
import com.ixrivia.pay.PayHelper

internal class HwLoginResultHandler(private val activity: AliPayActivity) : (Result2<Pair<UserSettingInfo, UserVIPInfo>?>) -> Unit {
    override fun invoke(it: Result2<Pair<UserSettingInfo, UserVIPInfo>?>) {
        if (it is SuccessResult) {
            activity.updateUserInfo(it.data)
            if (!PayHelper.isUserVIP()) {
                activity.onHwLoginSuccess?.invoke()
            }
        } else {
            activity.onHwLoginSuccess?.invoke()
        }
        // Cleared after every result, so one assigned callback cannot fire again for a later
        // result.
        activity.onHwLoginSuccess = null
    }
}
