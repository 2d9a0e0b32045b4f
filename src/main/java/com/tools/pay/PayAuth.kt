/*
 * Logs a user in with a third-party platform code. login posts the code to the login endpoint and
 * suspends until LoginCallback resumes with the parsed response. It then either reports a
 * localized error to the listener, or loads the User through LoadFlowersTask and passes it to
 * onSuccess.
 */
package com.tools.pay

import android.net.Uri
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import kotlinx.coroutines.suspendCancellableCoroutine

object PayAuth {
    /**
     * 登录类型
     */
    const val LOGIN_TYPE_HONOR = 9
    suspend fun login(type: Int, code: String, body: Map<String, Any>? = null, listener: LoginListener?) {
        // The code is URI-encoded because it is placed directly into the query string.
        val token: String = Uri.encode(code)
        val bodies = body ?: mapOf()
        val url = "${Request.baseUrl}/api/v1/user/login?type=$type&thirdPlatformCode=$token"
        val request = okhttp3.Request.Builder()
            .url(url)
            .post(bodies.toLoginRequestBody())
            .build()
        val response = suspendCancellableCoroutine<BaseResponse<*>?> { continuation ->
            Request.client.newCall(request).enqueue(LoginCallback(continuation))
        }
        if (response == null || response.message?.isSuccess() != true) {
            // Only message code 300 picks a string by messageInfo: for example, "H3017" gives
            // pay_sdk_login_both_vip. A null response or any other code falls back to
            // pay_sdk_login_fail.
            val errorRes = if (response?.message?.code == 300) {
                when (response?.message?.messageInfo) {
                    "H3016" -> R.string.pay_sdk_login_conflict
                    "H3017" -> R.string.pay_sdk_login_both_vip
                    else -> R.string.pay_sdk_login_fail
                }
            } else {
                R.string.pay_sdk_login_fail
            }
            val errorMessage = PaySdk.context.getString(errorRes)
            // For a null response the listener receives code -1 and an empty messageInfo.
            listener?.onError(
                response?.message?.code ?: -1,
                response?.message?.messageInfo ?: "",
                errorMessage
            )
            return
        }
        val user: User = LoadFlowersTask.load()
        listener?.onSuccess(user)
    }
}
