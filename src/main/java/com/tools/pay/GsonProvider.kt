/*
 * Provides one shared Gson and helpers that turn maps into UTF-8 JSON request bodies.
 */
package com.tools.pay

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal object GsonProvider {
    val gson: Gson = Gson()
}

internal val GSON: Gson get() = GsonProvider.gson

private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

internal fun Map<String, Any?>.toRequestBody(): RequestBody = GSON.toJson(this).toRequestBody(JSON_TYPE)

internal fun jsonBody(map: Map<String, Any?>): RequestBody = map.toRequestBody()

/**
 * Login bodies also name the device, so the server binds the login to this install.
 */
internal fun Map<String, Any?>.toLoginRequestBody(): RequestBody =
    (this + ("deviceToken" to DI.di.deviceToken())).toRequestBody()
