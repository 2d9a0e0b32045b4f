package com.tools.pay

/**
 * Completes login with the received code through PayAuth, then drops the stored listener.
 */
internal suspend fun loginCoroutine(code: String) {
    val listener = WeChatPlatform.loginListener as? LoginListener
    PayAuth.login(0, code, null, listener)
    // 清除实例
    WeChatPlatform.loginListener = null
}
