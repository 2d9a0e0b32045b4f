/*
 * Gson fills these nullable properties from the order-create reply. Any key missing from the JSON
 * stays null, so callers must check the fields their pay platform needs.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

/**
 * A created pay order: payOrderId for status queries, orderInfo for Alipay, the rest WeChat's
 * PayReq fields.
 */
class PayOrder {
    @SerializedName("payOrderId")
    var payOrderId: String? = null

    @SerializedName("orderInfo")
    var orderInfo: String? = null

    @SerializedName("appId")
    var appId: String? = null

    @SerializedName("partnerId")
    var partnerId: String? = null

    @SerializedName("prepayId")
    var prepayId: String? = null

    @SerializedName("packageValue")
    var packageValue: String? = null

    @SerializedName("nonceStr")
    var nonceStr: String? = null

    /**
     * timeStamp stays a string as decoded and is not converted to a number.
     */
    @SerializedName("timeStamp")
    var timeStamp: String? = null

    @SerializedName("sign")
    var sign: String? = null
}
