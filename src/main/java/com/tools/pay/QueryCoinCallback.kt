/*
 * Receives the OkHttp result of the balance query and passes it to the suspended queryUserCoin
 * coroutine. It delivers a Coin, or null when the call fails, the status is not successful, the
 * body cannot be read, or the JSON does not decode into BaseResponse<Coin>.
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

internal class QueryCoinCallback(private val continuation: CancellableContinuation<Coin?>) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val res = try {
            // response.body?.string() reads the whole body; an IOException while reading is caught
            // below and treated like an empty reply.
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
                    baseResponse?.result as? Coin
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
        // Skips resuming if the waiting coroutine was cancelled in the meantime.
        if (continuation.isActive) {
            continuation.resume(coin)
        }
    }
}
