/*
 * Every constructor parameter has a default, so Kotlin generates a no-arg constructor. Gson can
 * therefore keep these defaults for keys the reply leaves out.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

/**
 * vip and foreverVip are 1 when set. expireTime is the server's display text of
 * vipExpireTimeTimestamp.
 */
data class User(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("bizId")
    val bizId: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("nickName")
    val nickName: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("vip")
    val vip: Int = 0,
    @SerializedName("foreverVip")
    val foreverVip: Int = 0,
    @SerializedName("expireTime")
    val expireTime: String? = null,
    @SerializedName("vipExpireTimeTimestamp")
    val vipExpireTimeTimestamp: Long = 0,
    @SerializedName("paymentThirdPlatformUserId")
    val paymentThirdPlatformUserId: String? = null
) {
    /**
     * Only exactly 1 counts, so 0, 2 or any other value reads as not VIP.
     */
    val isVip: Boolean
        get() = vip == 1

    val isForeverVip: Boolean
        get() = foreverVip == 1
}
