package app.semaphore

/** Unlocks [owner] when invoked. (Kind 1 also cleared the mutex's internal owner: left out.) */
class ResumeCancelHandler(
    @JvmField internal val owner: OwnedSemaphore,
    @JvmField internal val cleanup: OwnerWaiter,
    @JvmField internal val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> owner.unlock(null)
            else -> {
                owner.unlock(null)
            }
        }
    }
}
