/*
 * Sends pay backend calls through one lazily built OkHttpClient. Its interceptor stamps every
 * request with package, device token and OS, and adds user id and version name when they are
 * known. The suspending helpers run the blocking call on Dispatchers.IO, decode the body into
 * BaseResponse with a TypeToken and turn any failure into null. The public methods build a path
 * and body, then keep result only when the envelope reports success.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken
import com.tools.pay.DI
import com.tools.pay.GsonProvider
import com.tools.pay.PaySdk
import com.tools.pay.PrefsStore
import com.tools.pay.entity.PayOrder
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.toRequestBody
import com.tools.pay.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The pay backend. The host comes from the configured environment; the system property
 * "pay.baseUrl" replaces it (tests point it at a local server).
 */
object Request {

    /**
     * Read on every access, so a change to the property or the environment affects the next
     * request.
     */
    val baseUrl: String
        get() = System.getProperty("pay.baseUrl") ?: PaySdk.payConfig.environment.host

    /**
     * The client is built on first use, but headers are computed per request inside the
     * interceptor, so a user id stored later is still sent.
     */
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                    .header("pkg", PaySdk.context.packageName)
                    .header("deviceToken", DI.di.deviceToken())
                    .header("os", "android")
                // While no user is stored, the header is left out rather than sent empty.
                PrefsStore.userId?.let { builder.header("userId", it) }
                PaySdk.payConfig.appVersionName?.let { builder.header("versionName", it) }
                chain.proceed(builder.build())
            }
            .build()
    }

    private suspend fun <T> call(request: okhttp3.Request, type: TypeToken<BaseResponse<T>>): BaseResponse<T>? =
        withContext(Dispatchers.IO) {
            try {
                // use closes the response even when decoding throws. An empty or non-2xx body
                // returns null without calling Gson.
                client.newCall(request).execute().use { response ->
                    val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
                    if (body.isEmpty()) null else GsonProvider.gson.fromJson<BaseResponse<T>>(body, type.type)
                }
            } catch (e: Exception) {
                // Every exception becomes null, including network errors, timeouts and bad JSON,
                // so callers cannot tell a failure from a missing reply.
                Logger.d("request ${request.url} failed: $e")
                null
            }
        }

    internal suspend fun <T> get(path: String, type: TypeToken<BaseResponse<T>>): BaseResponse<T>? =
        call(okhttp3.Request.Builder().url(baseUrl + path).get().build(), type)

    internal suspend fun <T> post(path: String, body: Map<String, Any?>, type: TypeToken<BaseResponse<T>>): BaseResponse<T>? =
        call(okhttp3.Request.Builder().url(baseUrl + path).post(body.toRequestBody()).build(), type)

    /**
     * Creates the order for a sku; the reply carries what the pay platform needs.
     */
    suspend fun createSkuPayOrder(skuId: String?, customData: Map<String, Any>? = null): PayOrder? =
        post("/api/v1/sku/payment/create", mapOf("skuId" to skuId, "customData" to customData),
            object : TypeToken<BaseResponse<PayOrder>>() {}).takeIf { it?.message?.isSuccess() == true }?.result

    /**
     * Creates a WeChat pay order and returns its PayReq parameters.
     */
    suspend fun createPayRequest(skuId: String?, customData: Map<String, Any>? = null): PayOrder? =
        post("/api/v1/sku/payment/create", mapOf("skuId" to skuId, "customData" to customData, "payChannel" to PaySdk.PAY_CHANNEL_WX),
            object : TypeToken<BaseResponse<PayOrder>>() {}).takeIf { it?.message?.isSuccess() == true }?.result

    suspend fun querySubscribeInfo(payChannel: Int?): SubscribeInfo? =
        get("/api/v1/user/subscribe/info" + (payChannel?.let { "?payChannel=$it" } ?: ""),
            object : TypeToken<BaseResponse<SubscribeInfo>>() {}).takeIf { it?.message?.isSuccess() == true }?.result

    suspend fun addVipDay(name: String?, pwd: String?): Boolean =
        post("/api/v1/vip/add/day", mapOf("name" to name, "pwd" to pwd),
            object : TypeToken<BaseResponse<Boolean>>() {})?.message?.isSuccess() == true

    /**
     * On a fresh install a session left on the server for this device is closed.
     */
    suspend fun checkSession() {
        // Stored user data is cleared only when the logout reply succeeds, and is kept after any
        // failure.
        if (post("/api/v1/user/logout", emptyMap(), object : TypeToken<BaseResponse<Boolean>>() {})?.message?.isSuccess() == true) {
            PrefsStore.clearUser()
        }
    }
}
