package com.tools.pay.entity

import o4.JsonFieldName

/**
 * authInfo is nullable, so callers must handle an absent value.
 */
data class AlipayAuthInfo(

    @JsonFieldName("authInfo")
    var authInfo: String? = null
)
