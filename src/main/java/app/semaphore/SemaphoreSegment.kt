package app.semaphore

/** Stand-in for the coroutine library's internal semaphore segment: its id and the one before it. */
class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, @JvmField val pointers: Int)
