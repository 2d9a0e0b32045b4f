package com.ixrivia.pay.base

import com.tools.pay.entity.Sku

object SkuComponent {

  fun reparse(apiSkus: List<Sku>?): List<Sku> {
    val result = ArrayList<Sku>()
    // skip empty thirdSkuId
    val skus = apiSkus?.filter {
      if (it.thirdSkuId.isNullOrEmpty()) {
        return@filter false
      }
      return@filter true
    }
    // If no sku has a thirdSkuId, the unfiltered input is returned as is; null input gives an
    // empty list.
    if (skus.isNullOrEmpty()) {
      return apiSkus ?: emptyList()
    }
    // skus with a third-party sku are kept unless their pay channel is 5 or 7
    for (i in skus) {
      if (i.thirdSku != null) {
        if (i.payChannel != 5 && i.payChannel != 7) {
          result.add(i)
        }
        continue
      }
      result.add(i)
    }
    return result
  }

  val defaultAliSku = listOf(
      Sku("def", 1, 1, -1, null, null, 19800L, 19800L, 19800L, 4, 0, 0)
  )

}
