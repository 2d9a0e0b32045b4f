/*
 * Holds a server reply that Gson fills from the ret, result and serverTime keys; its setters are
 * private.
 */
package com.product.base.network

import java.net.HttpURLConnection
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
open class BaseResponse<T> {
    @SerializedName("ret")
    var code: Int = 0
        private set

    @SerializedName("result")
    var result: T? = null
        private set

    @SerializedName("serverTime")
    var serverTime: Long = 0
        private set

    /**
     * True only when code is 200 (HTTP OK), so the default 0 counts as failure.
     */
    val isSuccess: Boolean get() = (HttpURLConnection.HTTP_OK == code)
}
