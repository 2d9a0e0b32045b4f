package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

/**
 * renewalStatus 1 means auto-renewal is on; amount (fen) and nextTime (epoch ms) describe the
 * next charge.
 */
data class SubscribeInfo(
    @SerializedName("amount")
    val amount: Long?,
    @SerializedName("nextTime")
    val nextTime: Long?,
    @SerializedName("payChannel")
    val payChannel: Int?,
    @SerializedName("renewalStatus")
    val renewalStatus: Int
)
