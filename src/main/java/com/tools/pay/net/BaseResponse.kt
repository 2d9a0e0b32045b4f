/*
 * Gson decodes every pay reply into this envelope. With no message, or a code other than 200, the
 * call counts as failed whatever result holds.
 */
package com.tools.pay.net

import com.google.gson.annotations.SerializedName

/**
 * Reply envelope of the pay backend: message carries the status, result the data.
 */
class BaseResponse<T> {
    @SerializedName("message")
    var message: Message? = null

    @SerializedName("result")
    var result: T? = null

    class Message {
        @SerializedName("code")
        var code: Int = 0

        @SerializedName("messageInfo")
        var messageInfo: String? = null

        fun isSuccess(): Boolean = code == 200
    }
}
