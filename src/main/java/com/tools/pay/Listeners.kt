/*
 * Callback interfaces the SDK reports to; login and auth-code listeners add a typed onSuccess to
 * the shared onStart and onError.
 */
package com.tools.pay

import com.tools.pay.entity.User

interface CallbackListener {
    fun onStart()
    fun onError(code: Int, message: String, extra: String)
}

interface LoginListener : CallbackListener {
    fun onSuccess(user: User?)
}

interface AuthCodeListener : CallbackListener {
    fun onSuccess(code: String)
}

interface InitListener {
    fun onSuccess()
    fun onFail(e: Throwable)
    fun onInitComplete(session: String, user: User?)
}
