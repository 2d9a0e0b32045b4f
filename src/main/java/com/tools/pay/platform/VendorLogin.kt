/*
 * Adds Huawei and Honor entry points to PaySdk as extension functions. Both logins pass
 * PaySdk.login a LoginRequest that holds only the activity, so its data is that activity.
 * initHonor reports through onError and stops when Honor's services are missing, and otherwise
 * only logs its ids.
 */
package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.utils.Logger

/**
 * Huawei and Honor accounts go through their own platforms; without one registered for the
 * channel the request fails as not supported.
 */
fun PaySdk.initHonor(appId: String, cpId: String, onError: (errorCode: Int, message: String) -> Unit) {
    if (!isAppInstalled(PaySdk.PAY_CHANNEL_HONOR)) {
        onError(PaySdk.PAY_RESULT_NOT_INSTALL, context.getString(R.string.pay_sdk_not_support))
        return
    }
    Logger.d("honor init appId=$appId cpId=$cpId")
}

/**
 * Top-level flag that changes only through setHonorSandBoxTest, because its setter is private to
 * this file.
 */
var honorSandBox = false
    private set

fun PaySdk.setHonorSandBoxTest(sandBox: Boolean) {
    honorSandBox = sandBox
}

fun PaySdk.loginHuawei(activity: Activity, listener: LoginListener?) {
    login(LoginRequest(activity = activity), PaySdk.PAY_CHANNEL_HUAWEI, listener)
}

fun PaySdk.loginHonor(activity: Activity, listener: LoginListener?) {
    login(LoginRequest(activity = activity), PaySdk.PAY_CHANNEL_HONOR, listener)
}
