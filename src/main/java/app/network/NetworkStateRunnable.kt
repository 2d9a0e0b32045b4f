/*
 * Runnable that logs the callback together with whether the network is available.
 */
package app.network

import app.log.AppLog

/**
 * Delivers a network change of [callback] on the main thread; the new state is logged there.
 */
class NetworkStateRunnable(private val callback: NetworkStateCallback, private val available: Boolean) : Runnable {

    override fun run() {
        AppLog.i("NetworkStateCallback", "$callback network available: $available")
    }
}
