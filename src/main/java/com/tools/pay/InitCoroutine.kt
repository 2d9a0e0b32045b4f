/*
 * Runs the session check on the IO dispatcher on first open only, then loads the user and hands
 * session and user to the listener on the main thread.
 */
package com.tools.pay

import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun initCoroutine(listener: InitListener?) {
    if (Session.isFirstOpen) {
        Logger.d("is first open, ensure logout")
        withContext(Dispatchers.IO) {
            Request.checkSession()
        }
        // If checkSession throws, this stays true and the check repeats on the next init.
        Session.isFirstOpen = false
    }

    Logger.d("init user")
    val user = LoadFlowersTask.loadUser()
    withContext(Dispatchers.Main) {
        listener?.onInitComplete(Session.current(), user)
    }
}
