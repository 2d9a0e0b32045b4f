/*
 * Holds the single code string decoded from a functional plan reply, which is null when the key is
 * absent.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

class FunctionalPlan {
    @SerializedName("code")
    var code: String? = null
}
