/*
 * Generic Gson response envelope carrying a return code, the server time and a result of type T.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

class PushResponse<T> {
    @SerializedName(value = "ret")
    var ret: Int = 0

    @SerializedName(value = "serverTime")
    var serverTime: Long = 0

    @SerializedName(value = "result")
    var result: T? = null
}
