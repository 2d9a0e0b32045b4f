package com.ixrivia.pay

import com.google.gson.annotations.SerializedName as JsonFieldName
import androidx.annotation.Keep

/**
 * The annotation fixes the JSON key to showPrice, whatever the property is called.
 */
@Keep
data class ShowPriceExternal(
  @JsonFieldName("showPrice")
  val showPrice: Long
)
