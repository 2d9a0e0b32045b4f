/*
 * Holds a price that Gson reads from the JSON field showPrice; @Keep stops shrinking from removing
 * the class.
 */
package com.ixrivia.pay

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ShowPriceExternal(
  @SerializedName("showPrice")
  val showPrice: Long
)
