/*
 * Factory object that returns a new NetworkMonitor on every call.
 */
package factory

object ObjectCreator : () -> NetworkMonitor {
    override fun invoke(): NetworkMonitor {
        return NetworkMonitor()
    }
}
