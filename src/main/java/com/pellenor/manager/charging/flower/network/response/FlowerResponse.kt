/*
 * Reply carrying a list of flower entries under result, plus the inherited ret code and server
 * time.
 */
package com.pellenor.manager.charging.flower.network.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class FlowerResponse : BaseResponse() {

    @SerializedName("result")
    var result:List<FlowerDetail>? = null
}
