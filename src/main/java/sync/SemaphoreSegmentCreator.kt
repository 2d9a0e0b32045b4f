/*
 * Each call returns a new SemaphoreSegment built from id, prev and 0.
 */
package sync

internal object SemaphoreSegmentCreator : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}
