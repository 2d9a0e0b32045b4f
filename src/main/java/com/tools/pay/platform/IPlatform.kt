/*
 * Defines what a login and payment platform provides: a channel id, login and pay. configureSkus
 * has a default: for SKUs of type 3 it reads coin and bonusCoin from the SKU's external JSON.
 */
package com.tools.pay.platform

import com.tools.pay.LoginListener
import com.tools.pay.entity.Sku
import org.json.JSONObject

interface IPlatform {
    suspend fun configureSkus(autoQueryThirdSku: Boolean, skus: List<Sku>) {
        for (sku in skus) {
            if (sku.skuType == 3) {
                try {
                    // A null external becomes an empty string, which JSONObject rejects, so the
                    // catch below skips that SKU.
                    JSONObject(sku.external ?: "").let { externalJson ->
                        sku.coin = externalJson.optLong("coin", 0)
                        sku.bonusCoin = externalJson.optLong("bonusCoin", 0)
                    }
                } catch (e: Throwable) {
                    // Malformed external data leaves the coin values unchanged
                }
            }
        }
    }
    val payChannel: Int
    fun login(request: LoginRequest, listener: LoginListener?)
    fun pay(request: PayRequest, callback: PayCallback)
}
