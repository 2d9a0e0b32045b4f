package com.pellenor.manager.charging.flower.network.response

import o4.b_2
import s.a_2

@a_2
open class BaseResponse {

    @b_2("ret")
    val code:Int = 0

    @b_2("serverTime")
    val serverTime:Long = 0

    /**
     * Only a ret of exactly 200 counts; an absent ret stays 0 and fails.
     */
    fun isSuccess() = 200 == code
}
