/*
 * Sends POST requests to PayServer the way the app's install would, carrying the deviceToken
 * header from DeviceIdHelper. subscribeMonthly creates an order, finds its id by comparing the
 * server's order ids before and after the call, then marks it paid. This lets a test give the
 * install's user a paid monthly plan without going through the purchase screens.
 */
package com.zalneren.cleanup.host

import app.util3.DeviceIdHelper
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/**
 * Orders a test places on the pay stand-in as the app's install (its deviceToken), as the app's
 * purchase page would; the stand-in leaves them unpaid until the test calls markPaid.
 */
object PayOrders {

    /**
     * Sends body as JSON to server.url + path and returns the response body decoded as UTF-8.
     * Reading inputStream makes HttpURLConnection throw an IOException when the status is an
     * error. Both streams are closed by use.
     */
    fun post(server: PayServer, path: String, body: String = "{}"): String =
        (URL(server.url + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("deviceToken", DeviceIdHelper.obtainDeviceId(RuntimeEnvironment.getApplication(), false))
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }

    /** The install's user buys the monthly auto-renewed plan on Alipay and the backend confirms it. */
    fun subscribeMonthly(server: PayServer): String {
        val before = server.orderIds()
        post(server, "/api/v1/sku/payment/create", "{\"skuId\":\"vip_month\",\"payChannel\":1}")
        // single() throws unless exactly one new id appeared. For example, before [a] and after
        // [a, b] gives b.
        val orderId = (server.orderIds() - before.toSet()).single()
        server.markPaid(orderId)
        return orderId
    }
}
