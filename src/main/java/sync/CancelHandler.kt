package sync

import D6.c_2
import D6.d_2

internal class CancelHandler(
    private val cancellation: d_2,
    private val segment: c_2,
    private val index: Int
) : (Throwable) -> Unit {
    /**
     * The cause is never inspected; every variant ends by passing segment.b to c.
     */
    override fun invoke(cause: Throwable) {
        // any variant other than 0 stores the value on the target before handing it over
        if (index != 0) {
            d_2.h.set(cancellation, segment.b)
        }
        cancellation.c(segment.b)
    }
}
