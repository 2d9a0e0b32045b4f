package androidx.lifecycle

// Registers the scope as observer once the lifecycle is initialized, otherwise cancels the scope's job.
class v_2(
    private val scopeImpl: LifecycleCoroutineScopeImpl,
) : suspend (app.coroutines.C_2) -> Unit {

    override suspend fun invoke(scope: app.coroutines.C_2) {
        // This relies on state ordering, so any state at or past INITIALIZED registers the
        // observer.
        if ((scopeImpl.a as D_2).d.compareTo(t_2.INITIALIZED) >= 0) {
            scopeImpl.a.a(scopeImpl)
        } else {
            (scope.f()[v6.j0_2.a] as v6.k0_2?)?.b(null)
        }
    }
}
