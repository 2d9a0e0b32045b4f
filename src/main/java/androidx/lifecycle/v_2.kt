package androidx.lifecycle

// Registers the scope as observer once the lifecycle is initialized, otherwise cancels the scope's job.
class v_2(
    private val scopeImpl: LifecycleCoroutineScopeImpl,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // This relies on state ordering, so any state at or past INITIALIZED registers the
        // observer.
        if ((scopeImpl.a as LifecycleRegistry).currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            scopeImpl.a.a(scopeImpl)
        } else {
            (scope.coroutineContext[kotlinx.coroutines.Job] as kotlinx.coroutines.Job?)?.cancel(null)
        }
    }
}
