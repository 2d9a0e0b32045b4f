package com.tools.pay.entity

import o4.JsonFieldName

/**
 * Unlike the other entities, both counts are required constructor arguments with no defaults.
 */
data class Coin(
    @JsonFieldName(value = "totalCoin")
    var totalCoin: Long,

    @JsonFieldName(value = "todayCoin")
    var todayCoin: Long

)
