package androidx.lifecycle

// Forwards every value of the flow to the producer scope.
class k_2(
    private val flow: y6.g<*>,
    private val producerScope: x6.o_2<Any?>,
) : suspend (app.coroutines.C_2) -> Unit {

    /**
     * Suspends until the flow ends or this coroutine is cancelled.
     */
    override suspend fun invoke(scope: app.coroutines.C_2) {
        flow.b(j_2(0, producerScope))
    }
}
