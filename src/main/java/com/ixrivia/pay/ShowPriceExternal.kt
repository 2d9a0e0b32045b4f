package com.ixrivia.pay

import json.JsonFieldName
import model.DataModel

/**
 * The annotation fixes the JSON key to showPrice, whatever the property is called.
 */
@DataModel
data class ShowPriceExternal(
  @JsonFieldName("showPrice")
  val showPrice: Long
)
