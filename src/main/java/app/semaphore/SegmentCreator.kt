/*
 * Builds a SemaphoreSegment from an id and optional preceding segment.
 */
package app.semaphore

object SegmentCreator : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
