/*
 * Gson fills one purchase row from the record list reply. The *Str fields arrive as text and are
 * not parsed here. The Int fields default to 0 when their keys are missing, and for
 * refundOrderStatus a 0 reads as refunding.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

/**
 * refundOrderStatus: 0 refunding, 1 refunded, 2 refund failed, 3 refund possible.
 * vipExpireStatus 1 means the VIP bought by this record is still running.
 */
class SubscribeRecord {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("vipStartTimeStr")
    var vipStartTimeStr: String? = null

    @SerializedName("vipEndTimeStr")
    var vipEndTimeStr: String? = null

    @SerializedName("appName")
    var appName: String? = null

    @SerializedName("channelStr")
    var channelStr: String? = null

    @SerializedName("payTimeStr")
    var payTimeStr: String? = null

    @SerializedName("transactionId")
    var transactionId: String? = null

    @SerializedName("channel")
    var channel: Int = 0

    @SerializedName("refundOrderStatus")
    var refundOrderStatus: Int = 0

    @SerializedName("vipExpireStatus")
    var vipExpireStatus: Int = 0

    @SerializedName("payOrderId")
    var payOrderId: String? = null
}
