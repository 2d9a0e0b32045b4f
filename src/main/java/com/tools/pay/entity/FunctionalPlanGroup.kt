/*
 * Gson model holding a string-to-string map from plan type to code.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

class FunctionalPlanGroup {
    @SerializedName(value = "planTypeToCodeMap")
    var planTypeToCodeMap: Map<String, String>? = null
}
