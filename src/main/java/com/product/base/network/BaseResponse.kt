package com.product.base.network

import java.net.HttpURLConnection
import com.google.gson.annotations.SerializedName as JsonFieldName
import androidx.annotation.Keep

@Keep
open class BaseResponse<T> {
    @JsonFieldName("ret")
    var code: Int = 0
        private set

    @JsonFieldName("result")
    var result: T? = null
        private set

    @JsonFieldName("serverTime")
    var serverTime: Long = 0
        private set

    /**
     * Only a "ret" of 200 counts as success; any other value, including the default 0 when the
     * field is absent, is a failure.
     */
    val isSuccess: Boolean get() = (HttpURLConnection.HTTP_OK == code)
}
