/*
 * Base for Gson-parsed server replies, carrying the ret code and the server time.
 */
package com.pellenor.manager.charging.flower.network.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
open class BaseResponse {

    @SerializedName("ret")
    val code:Int = 0

    @SerializedName("serverTime")
    val serverTime:Long = 0

    /**
     * True only when ret is exactly 200, so the default 0 counts as failure.
     */
    val isSuccess get() = 200 == code
}
