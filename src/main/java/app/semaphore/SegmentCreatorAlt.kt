package app.semaphore

object SegmentCreatorAlt : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    /**
     * Same construction as SegmentCreator: a new segment linked to prev, with third argument 0.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
