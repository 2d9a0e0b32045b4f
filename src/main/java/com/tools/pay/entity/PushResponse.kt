package com.tools.pay.entity

import o4.JsonFieldName

/**
 * ret and serverTime default to 0, and result may stay null.
 */
class PushResponse<T> {
    @JsonFieldName(value = "ret")
    var ret: Int = 0

    @JsonFieldName(value = "serverTime")
    var serverTime: Long = 0

    @JsonFieldName(value = "result")
    var result: T? = null
}
