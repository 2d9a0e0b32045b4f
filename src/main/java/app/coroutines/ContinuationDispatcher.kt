/*
 * Base ContinuationInterceptor that subclasses extend by supplying dispatch. Intercepted
 * continuations are wrapped in A6.i_2 together with this dispatcher. On release, the dispatcher
 * busy-waits until the wrapper leaves the A6.a_2.c state, then acts on the final state.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import app.coroutines.E0_2

/**
 * Base continuation interceptor that dispatches coroutine blocks
 */
public abstract class ContinuationDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {

    /**
     * Returns true for every dispatcher except instances of E0_2.
     */
    public open fun isDispatchNeeded(): Boolean = this !is E0_2

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Final, and routed through ContinuationInterceptor's default implementation instead of
     * AbstractCoroutineContextElement's, so subclasses cannot change how this element matches
     * keys.
     */
    public final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super<ContinuationInterceptor>.get(key)

    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super<ContinuationInterceptor>.minusKey(key)

    /**
     * Every continuation handed out is an A6.i_2 wrapper; releaseInterceptedContinuation relies on
     * getting only such wrappers back.
     */
    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        A6.i_2(this, continuation)

    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        // The cast throws ClassCastException for any continuation that interceptContinuation did
        // not produce.
        val dispatched = continuation as A6.i_2<*>
        // 等待其他线程释放对该 Continuation 的占用
        while (A6.i_2.h.get(dispatched) === A6.a_2.c) {
        }
        // Re-read after the wait; the final state is acted on only when it is a v6.i_2, and
        // otherwise nothing happens.
        val state = A6.i_2.h.get(dispatched)
        (state as? v6.i_2<*>)?.r()
    }

    /**
     * Uses the runtime class, so subclasses print their own simple name followed by an identity
     * hex.
     */
    public override fun toString(): String =
        "${this::class.java.simpleName}@${AppUtils.identityHex(this)}"

    /**
     * The lambda returns null for interceptors that are not a ContinuationDispatcher, so lookups
     * by this key find only this type.
     */
    public companion object Key : ContextKey<ContinuationDispatcher>(
        ContinuationInterceptor,
        { it as? ContinuationDispatcher })
}
