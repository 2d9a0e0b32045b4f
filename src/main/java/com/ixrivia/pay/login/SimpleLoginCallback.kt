/*
 * Base callback with empty login handlers; the Alipay hook is final, so subclasses cannot override
 * it.
 */
package com.ixrivia.pay.login

import login.LoginCallbackAdapter

open class SimpleLoginCallback : LoginCallbackAdapter() {
    final override fun onLoginAliPayLogin(type: String) {

    }

    override fun onLoginFail(type: String, code: String, reason: String, msg: String) {

    }

    override fun onLoginSuccess(type: String) {

    }
}
