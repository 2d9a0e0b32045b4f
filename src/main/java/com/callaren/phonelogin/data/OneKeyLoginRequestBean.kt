/*
 * Gson serializes these three nullable fields under the same JSON names. With Gson's default
 * settings a null field is omitted, so the one-key and SMS calls can each fill their own subset.
 */
package com.callaren.phonelogin.data

import com.google.gson.annotations.SerializedName

/**
 * Body of the login calls: the one-key token, or the phone number with its SMS code.
 */
class OneKeyLoginRequestBean : Bean {
    @SerializedName("accessToken")
    var accessToken: String? = null

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @SerializedName("verifyCode")
    var verifyCode: String? = null
}
