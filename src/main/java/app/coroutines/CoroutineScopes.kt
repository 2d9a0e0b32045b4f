/*
 * Builds CoroutineScope instances. newScope keeps a Job already in the context or adds a fresh
 * one, so the scope always has a Job to cancel. newDefaultScope and create both take their job
 * from NetworkHolder.createJob; only newDefaultScope attaches Dispatchers.Default.
 */
package app.coroutines

import app.util4.NetworkHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext

object CoroutineScopes {

    fun newScope(context: CoroutineContext): CoroutineScope =
        CoroutineScope(if (context[Job] != null) context else context + Job())

    fun newDefaultScope(): CoroutineScope =
        CoroutineScope(NetworkHolder.createJob() + kotlinx.coroutines.Dispatchers.Default)

    /** A scope with a job of its own; each launch names its dispatcher. */
    fun create(): CoroutineScope = CoroutineScope(NetworkHolder.createJob())

    /**
     * Suspends until block and every child it launches finish; a failing child cancels the others
     * and its error is rethrown here.
     */
    public suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T {
        return coroutineScope(block)
    }
}
