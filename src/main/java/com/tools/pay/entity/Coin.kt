/*
 * Gson model carrying a total and a today coin count as Longs.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

data class Coin(
    @SerializedName(value = "totalCoin")
    var totalCoin: Long,

    @SerializedName(value = "todayCoin")
    var todayCoin: Long

)
