/*
 * The data class derives equals, hashCode and copy from the constructor fields only, so coin and
 * bonusCoin play no part in equality.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

/**
 * Prices are in fen. skuType: 1 one-off, 2 subscription, 3 consumable; payChannel -1 means any
 * channel. external is JSON with extra display data.
 */
data class Sku(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("skuType")
    val skuType: Int,
    @SerializedName("payChannel")
    val payChannel: Int,
    @SerializedName("thirdSkuId")
    val thirdSkuId: String?,
    @SerializedName("thirdSku")
    val thirdSku: String?,
    @SerializedName("price")
    val price: Long,
    @SerializedName("showPrice")
    val showPrice: Long,
    @SerializedName("subscribePrice")
    val subscribePrice: Long,
    @SerializedName("customBusinessType")
    val customBusinessType: Int,
    @SerializedName("onTrial")
    val onTrial: Int,
    @SerializedName("trialDays")
    val trialDays: Int,
    @SerializedName("external")
    val external: String? = null
) {
    /**
     * Declared outside the constructor, so copy() resets it to 0 instead of carrying the value
     * over.
     */
    @SerializedName("coin")
    var coin: Long = 0

    @SerializedName("bonusCoin")
    var bonusCoin: Long = 0
}
