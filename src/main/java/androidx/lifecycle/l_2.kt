package androidx.lifecycle

// Collects the flow while the lifecycle is at least in the given state, then closes the producer.
class l_2(
    private val lifecycle: Lifecycle,
    private val minActiveState: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.Flow<*>,
) : suspend (kotlinx.coroutines.channels.ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(producerScope: kotlinx.coroutines.channels.ProducerScope<Any?>) {
        // The producer is closed only after this call returns.
        lifecycle.repeatOnLifecycle(minActiveState, k_2(flow, producerScope))
        producerScope.close(null)
    }
}
