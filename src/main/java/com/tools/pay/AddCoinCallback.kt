/*
 * Turns the asynchronous OkHttp call that adds coins into a result for a suspended coroutine. The
 * continuation is resumed with the parsed Coin, or with null when the request fails, the status is
 * unsuccessful, the body is empty, or parsing fails.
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

internal class AddCoinCallback(private val continuation: CancellableContinuation<Coin?>) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val res = try {
            // A non-2xx status or a missing body becomes an empty string, so parsing below is
            // skipped.
            if (response.isSuccessful) response.body?.string() ?: "" else ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        val coin = if (res.isNotEmpty()) {
            try {
                GsonProvider.run {
                    // The anonymous TypeToken keeps the generic argument, so Gson builds result as
                    // a Coin instead of a generic map.
                    val type = object : TypeToken<BaseResponse<Coin>>() {}.type
                    val baseResponse = gson.fromJson<BaseResponse<*>>(res, type)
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
