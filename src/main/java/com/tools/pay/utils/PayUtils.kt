/*
 * Each check asks PaySdk.isAppInstalled with the matching channel constant.
 */
package com.tools.pay.utils

import com.tools.pay.PaySdk

/**
 * Huawei and Honor pay need their vendors' account services on the device.
 */
object PayUtils {
    fun isSupportHonorPay(): Boolean = PaySdk.isAppInstalled(PaySdk.PAY_CHANNEL_HONOR)

    fun isSupportHuaweiPay(): Boolean = PaySdk.isAppInstalled(PaySdk.PAY_CHANNEL_HUAWEI)
}
