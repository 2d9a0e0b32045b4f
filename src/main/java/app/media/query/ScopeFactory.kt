/*
 * A function object that builds a new coroutine scope from NetworkHolder's context plus
 * DispatcherProvider's dispatcher, and every kind builds the same combination. Each call makes a
 * fresh scope, so each Lazy built from it, such as CompressMediaManager.scope, gets its own scope.
 * The companion keeps three shared instances for passing to lazy.
 */
package app.media.query

import app.coroutines.CoroutineScopes
import app.coroutines.DispatcherProvider
import app.util4.NetworkHolder

class ScopeFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = createScope()

    fun createScope() = when (kind) {
        0 -> CoroutineScopes.newScope(NetworkHolder.context().plus(DispatcherProvider.dispatcher))
        1 -> CoroutineScopes.newScope(NetworkHolder.context().plus(DispatcherProvider.dispatcher))
        else -> CoroutineScopes.newScope(NetworkHolder.context().plus(DispatcherProvider.dispatcher))
    }

    companion object {
        @JvmField
        val FirstScope: ScopeFactory = ScopeFactory(0)
        @JvmField
        val SecondScope: ScopeFactory = ScopeFactory(1)
        @JvmField
        val ThirdScope: ScopeFactory = ScopeFactory(2)
    }
}
