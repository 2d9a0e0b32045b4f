/*
 * Gson model of a payment order's status code.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

class PayOrderStatus {

    /**
     * If the JSON omits it, the value stays 0, which matches neither constant, so isPaySuccess is
     * false.
     */
    @SerializedName("status")
    var status: Int = 0

    val isPaySuccess: Boolean
        get() = status == PAY_ORDER_SUCCESS

    companion object {
        const val PAY_ORDER_SUCCESS = 1
        const val PAY_ORDER_FAIL = 2
    }
}
