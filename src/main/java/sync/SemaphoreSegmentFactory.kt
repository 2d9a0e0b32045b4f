/*
 * Returns a new SemaphoreSegment made from the given id, prev and 0.
 */
package sync

object SemaphoreSegmentFactory : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}
