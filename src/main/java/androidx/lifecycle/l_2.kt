package androidx.lifecycle

// Collects the flow while the lifecycle is at least in the given state, then closes the producer.
class l_2(
    private val lifecycle: u_2,
    private val minActiveState: t_2,
    private val flow: y6.g<*>,
) : suspend (x6.o_2<Any?>) -> Unit {

    override suspend fun invoke(producerScope: x6.o_2<Any?>) {
        // The producer is closed only after this call returns.
        h2.a_2.G(lifecycle, minActiveState, k_2(flow, producerScope))
        (producerScope as x6.g<*>).c(null)
    }
}
