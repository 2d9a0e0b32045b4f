/*
 * Bridges an OkHttp asynchronous call to a coroutine suspended on a PayOrderStatus result. The
 * callback is passed to an enqueued call and resumes the continuation with a parsed status or with
 * null. Network failures, non-2xx responses, empty bodies and unparseable JSON all resume with
 * null rather than an exception, so the caller only has to handle null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.net.BaseResponse
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import kotlinx.coroutines.CancellableContinuation

class PayStatusCallback(@JvmField val continuation: CancellableContinuation<PayOrderStatus?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // The isActive check skips a continuation that was already cancelled or resumed, since
        // resuming twice would throw.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(null))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var result: PayOrderStatus? = null
        // A non-2xx status or a missing body becomes an empty string, which skips parsing and
        // leaves result null.
        val rspBody = if (response.isSuccessful) {
            response.body?.string() ?: ""
        } else {
            ""
        }
        if (rspBody.isNotEmpty()) {
            try {
                val responseResult = GsonProvider.gson
                    .fromJson<BaseResponse<PayOrderStatus>>(
                        rspBody,
                        object : TypeToken<BaseResponse<PayOrderStatus>>() {}.type
                    )
                // The is-check also rejects an envelope whose result field is null or absent.
                if (responseResult?.result is PayOrderStatus) {
                    result = responseResult.result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
