/*
 * Keeps the user's coin balance in a shared StateFlow and changes it through the server. addCoin,
 * consumeCoin and queryUserCoin each build an OkHttp request to host and suspend until the
 * matching callback resumes with a Coin or null. A non-null Coin overwrites totalCoinFlow with its
 * totalCoin, while updateTotalCoin sets the balance locally without a request.
 */
package com.tools.pay

import com.tools.pay.entity.Coin
import com.tools.pay.net.Request
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

object PayCoin {
    /**
     * Evaluated once, when PayCoin is first accessed. The pay.baseUrl system property wins;
     * otherwise PaySdk.payConfig.environment chooses between two fixed hosts. setHost replaces the
     * value afterwards.
     */
    private var host: String = System.getProperty("pay.baseUrl") ?: if (PaySdk.payConfig.environment == SandBox) {
        "http://203.0.113.16:8883"
    } else {
        "https://api.example"
    }

    /**
     * 币数量
     */
    val totalCoinFlow = MutableStateFlow(0L)

    /**
     * 当前币数量
     */
    val totalCoin get() = totalCoinFlow.value

    /**
     * 增加币
     */
    suspend fun addCoin(coinAmount: Long, extra: String): Boolean {
        val bodies = mapOf(
            "amount" to coinAmount,
            "code" to extra
        )
        val url = host + "/api/v1/coin/add"
        val request = okhttp3.Request.Builder()
            .url(url)
            .post(bodies.toRequestBody())
            .build()
        val response = suspendCancellableCoroutine<Coin?> { continuation ->
            Request.client.newCall(request).enqueue(AddCoinCallback(continuation))
        }
        // The balance is replaced with the server's total rather than adjusted by coinAmount, so a
        // failed call that returns null leaves it untouched.
        if (response != null) {
            totalCoinFlow.value = response.totalCoin
        }
        return response != null
    }

    /**
     * 消耗币
     */
    suspend fun consumeCoin(coinAmount: Long, extra: String): Boolean {
        val bodies = mapOf(
            "amount" to coinAmount,
            "code" to extra
        )
        val url = host + "/api/v1/coin/sub"
        val request = okhttp3.Request.Builder()
            .url(url)
            .post(bodies.toRequestBody())
            .build()
        val response = suspendCancellableCoroutine<Coin?> { continuation ->
            Request.client.newCall(request).enqueue(ConsumeCoinCallback(continuation))
        }
        if (response != null) {
            totalCoinFlow.value = response.totalCoin
        }
        return response != null
    }

    /**
     * 查询币余额
     */
    suspend fun queryUserCoin() {
        val url = host + "/api/v1/coin/getUserCoin"
        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()
        val response = suspendCancellableCoroutine<Coin?> { continuation ->
            Request.client.newCall(request).enqueue(QueryCoinCallback(continuation))
        }
        // queryUserCoin returns nothing, so a failed query shows only as an unchanged
        // totalCoinFlow.
        if (response != null) {
            totalCoinFlow.value = response.totalCoin
        }
    }

    fun updateTotalCoin(totalCoin: Long) {
        totalCoinFlow.value = totalCoin
    }

    fun setHost(host: String) {
        this.host = host
    }
}
