/*
 * Reports network availability to one of three destinations chosen by kind. For kind 0, each
 * callback posts a NetworkStateRunnable carrying true or false to the main-thread handler and
 * skips the superclass call. The other kinds call the superclass and then set the owner's flag
 * directly on the thread that delivers the callback.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import factory.NetworkMonitor
import app.login.ui.NetworkStateMonitor
import util.ThreadUtils

/**
 * Network callback with three variants selected by [kind]: the first posts the new
 * state to the main thread, the others hand it to [owner].
 */
class NetworkStateCallback(
    private val kind: Int,
    private val owner: Any,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (kind) {
            KIND_REGISTER_FRAGMENT -> {
                val n = NetworkStateRunnable(this, true)
                ThreadUtils.mainHandler().post(n)
            }
            KIND_KOES_FRAGMENT -> {
                super.onAvailable(network)
                (owner as NetworkMonitor).networkAvailable = true
            }
            else -> {
                super.onAvailable(network)
                val self = owner as NetworkStateMonitor
                self.networkAvailable = true
            }
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            KIND_REGISTER_FRAGMENT -> {
                val n = NetworkStateRunnable(this, false)
                ThreadUtils.mainHandler().post(n)
            }
            KIND_KOES_FRAGMENT -> {
                super.onLost(network)
                (owner as NetworkMonitor).networkAvailable = false
            }
            else -> {
                super.onLost(network)
                val self = owner as NetworkStateMonitor
                self.networkAvailable = false
            }
        }
    }

    /**
     * Any other kind, such as 2 or -1, reaches the NetworkStateMonitor branch, so owner must then
     * be a NetworkStateMonitor or the cast throws. Kind 0 never reads owner.
     */
    private companion object {
        const val KIND_REGISTER_FRAGMENT = 0
        const val KIND_KOES_FRAGMENT = 1
        // anything else -> NetworkStateMonitor variant
    }
}
