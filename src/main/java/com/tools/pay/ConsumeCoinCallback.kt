/*
 * Connects the OkHttp callback for the coin-consume request to a CancellableContinuation. It
 * resumes with the decoded Coin on a successful, parseable reply, and with null on a network
 * failure, error status, empty body or JSON error, so consumeCoin sees null as failure.
 */
package com.tools.pay

import com.tools.pay.entity.Coin
import com.tools.pay.net.BaseResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

internal class ConsumeCoinCallback(private val continuation: CancellableContinuation<Coin?>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // The isActive check avoids resuming a continuation whose coroutine was already cancelled.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {

        val res = try {
            if (response.isSuccessful) response.body?.string() ?: "" else ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        val coin = if (res.isNotEmpty()) {
            try {
                GsonProvider.run {
                    val type = object : TypeToken<BaseResponse<Coin>>() {}.type
                    val baseResponse = gson.fromJson<BaseResponse<*>>(res, type)
                    // as? yields null when result is absent or is not a Coin, and the caller then
                    // treats the request as failed.
                    baseResponse?.result as? Coin
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
        if (continuation.isActive) {
            continuation.resume(coin)
        }
    }
}
