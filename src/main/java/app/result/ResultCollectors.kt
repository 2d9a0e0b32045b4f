/*
 * Function objects for flow builders: one runs a block and emits its wrapped result, and the other
 * turns a caught error into an emission. Both cast the FlowCollector to Collector, so the flow
 * must be collected through a Collector or the cast throws ClassCastException.
 */
package app.result

import coroutine.support.Collector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits the block's result through wrapResult.
 */
class ResultWrapSuspend<T>(
    private val function: suspend Collector.() -> T?,
    private val justSucceedWithNotNullResult: Boolean
) : suspend (FlowCollector<Result2<T>>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Result2<T>>) {
        (collector as Collector).wrapResult(function, justSucceedWithNotNullResult)
    }
}

/**
 * Catch body that emits the error through mapError.
 */
class MapErrorSuspend<T> : suspend (FlowCollector<Result2<T>>, Throwable) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Result2<T>>, error: Throwable) {
        (collector as Collector).mapError(error)
    }
}
