package com.pellenor.manager.charging.flower.network.response

import o4.b_2
import s.a_2

@a_2
class FlowerResponse : BaseResponse() {

    /**
     * Null until set, so callers must handle null as well as an empty list.
     */
    @b_2("result")
    var result:List<FlowerDetail>? = null
}
