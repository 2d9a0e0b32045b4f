/*
 * Gson fills message with the reply's code and messageInfo. Either can stay null when the reply
 * lacks it, so check code for null before comparing it with 200. Both toString methods print the
 * nested values.
 */
package com.callaren.phonelogin.data

import com.google.gson.annotations.SerializedName

/**
 * Reply of the login calls; code 200 is success.
 */
class OneKeyLoginResultBean : Bean {
    @SerializedName("message")
    var message: Message? = null

    class Message {
        @SerializedName("code")
        var code: Int? = null

        @SerializedName("messageInfo")
        var messageInfo: String? = null

        override fun toString(): String = "Message(code=$code, messageInfo=$messageInfo)"
    }

    override fun toString(): String = "OneKeyLoginResultBean(message=$message)"
}
