/*
 * Adds awaiting a result to a job. await rereads the state in a loop. A finished job either
 * returns its unwrapped value or throws the stored cause. Otherwise awaitSuspend parks the caller
 * on a continuation that a completion handler resumes, and cancelling the caller disposes that
 * registration.
 */
package app.coroutines

import app.coroutines.AppUtils.unwrapCompleted
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

open class JobImpl(parent: CoroutineContext, active: Boolean) : RunnableHandler (parent, active), Deferred {

    suspend fun await(): Any? {
        while (true) {
            val state = state()
            if (state !is Incomplete) {
                if (state is CompletedExceptionally) {
                    throw state.cause
                }
                return unwrapCompleted(state)
            }
            // A negative retryAwait result sends the loop back to reread the state instead of
            // suspending.
            if (retryAwait(state) < 0) continue
            return awaitSuspend()
        }
    }

    private suspend fun awaitSuspend(): Any? = suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = AwaitContinuation(uCont.intercepted(), this)
        cont.initCancellability()
        val disposable = invokeOnCompletion(
            onCancelling = false,
            invokeImmediately = true,
            handler = ResumeAwaitOnCompletion(1, cont)
        )
        // The handle returned by invokeOnCompletion is passed to DisposeOnCancel, so it must be
        // registered first.
        cont.invokeOnCancellation(DisposeOnCancel(0, disposable))
        cont.getResult()
    }
}
