/*
 * Bridges OkHttp's asynchronous callbacks to suspended coroutines. Each callback holds a
 * CancellableContinuation, decodes the reply body with the shared Gson instance against a Type
 * chosen by its subclass, and resumes at most once with the subclass's parse result or its
 * fallback. The subclasses differ only in that Type, their fallback (null or an empty list) and
 * how they take a value from the decoded BaseResponse. Event reports use a separate callback that
 * resumes nothing and only closes the reply.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.net.BaseResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume

/**
 * Resumes the continuation with the reply parsed by [parse], or with [fallback] on a network
 * failure, a non-2xx status, an empty body or unparsable JSON.
 */
internal abstract class ResponseCallback<T>(
    private val continuation: CancellableContinuation<T>,
    private val type: Type,
    private val fallback: T
) : Callback {

    /**
     * Runs on OkHttp's callback thread only after Gson has returned a non-null envelope, and its
     * return value is what the suspended caller receives. An exception thrown here is caught in
     * onResponse and becomes the fallback.
     */
    abstract fun parse(response: BaseResponse<*>): T

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // The check skips resuming a coroutine that was already cancelled or completed, so a late
        // failure is dropped.
        if (continuation.isActive) {
            continuation.resume(fallback)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // A non-2xx status is handled like a missing body: both give an empty string and end in
        // the fallback. string() reads the whole body and closes it.
        val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
        val result = if (body.isNotEmpty()) {
            try {
                // Gson returns null for a body that is just the JSON null literal, and that case
                // also falls through to the fallback.
                GsonProvider.gson.fromJson<BaseResponse<*>>(body, type)?.let { parse(it) } ?: fallback
            } catch (e: Exception) {
                e.printStackTrace()
                fallback
            }
        } else fallback
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal class BaseResponseCallback<T>(continuation: CancellableContinuation<BaseResponse<T>?>) :
    ResponseCallback<BaseResponse<T>?>(continuation, BaseResponse::class.java, null) {
    /**
     * The cast is unchecked. Gson is given only the raw BaseResponse class, so result is whatever
     * Gson builds for an unknown type: maps, lists or doubles. A wrong T fails only when the
     * caller reads result.
     */
    override fun parse(response: BaseResponse<*>) = response as BaseResponse<T>
}

internal class LoginCallback(continuation: CancellableContinuation<BaseResponse<*>?>) :
    ResponseCallback<BaseResponse<*>?>(continuation, BaseResponse::class.java, null) {
    /**
     * Returns the envelope unchanged, and the caller inspects message and result itself.
     */
    override fun parse(response: BaseResponse<*>) = response
}

@Suppress("UNCHECKED_CAST")
internal class SubscribeRecordCallback(continuation: CancellableContinuation<List<SubscribeRecord>>) :
    ResponseCallback<List<SubscribeRecord>>(continuation, object : TypeToken<BaseResponse<List<SubscribeRecord>>>() {}.type, emptyList()) {
    // The TypeToken keeps the element type, so Gson builds SubscribeRecord objects. A missing or
    // non-list result gives an empty list, never null.
    override fun parse(response: BaseResponse<*>) = response.result as? List<SubscribeRecord> ?: emptyList()
}

internal class PkgConfigCallback(continuation: CancellableContinuation<PkgConfig?>) :
    ResponseCallback<PkgConfig?>(continuation, object : TypeToken<BaseResponse<PkgConfig>>() {}.type, null) {
    // as? yields null when result is absent, which matches the fallback.
    override fun parse(response: BaseResponse<*>) = response.result as? PkgConfig
}

internal class FunctionalPlanCallback(continuation: CancellableContinuation<FunctionalPlan?>) :
    ResponseCallback<FunctionalPlan?>(continuation, object : TypeToken<BaseResponse<FunctionalPlan>>() {}.type, null) {
    override fun parse(response: BaseResponse<*>) = response.result as? FunctionalPlan
}

internal class FunctionalPlanGroupCallback(continuation: CancellableContinuation<FunctionalPlanGroup?>) :
    ResponseCallback<FunctionalPlanGroup?>(continuation, object : TypeToken<BaseResponse<FunctionalPlanGroup>>() {}.type, null) {
    override fun parse(response: BaseResponse<*>) = response.result as? FunctionalPlanGroup
}

/**
 * Event reports are fire-and-forget: the reply is only closed.
 */
internal class EventReportCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        // Closing without reading returns the connection to OkHttp.
        response.close()
    }
}
