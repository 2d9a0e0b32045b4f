/*
 * Builds a new NetworkStateMonitor on every call; a lazy calls it once.
 */
package app.login.ui

/**
 * Initializer of NetworkStateMonitor.instance.
 */
object LazyMonitorFactory : () -> NetworkStateMonitor {
    override fun invoke(): NetworkStateMonitor = NetworkStateMonitor()
}
