package androidx.lifecycle

// Forwards every value of the flow to the producer scope.
class k_2(
    private val flow: kotlinx.coroutines.flow.Flow<*>,
    private val producerScope: kotlinx.coroutines.channels.ProducerScope<Any?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * Suspends until the flow ends or this coroutine is cancelled.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        flow.collect(j_2(0, producerScope))
    }
}
