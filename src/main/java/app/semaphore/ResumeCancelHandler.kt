package app.semaphore

/** Unlocks [owner] when invoked; kind 1 also clears the stored owner first. */
class ResumeCancelHandler(
    @JvmField internal val owner: OwnedSemaphore,
    @JvmField internal val cleanup: OwnerWaiter,
    @JvmField internal val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> owner.unlock(null)
            else -> {
                // Clears the stored owner before unlocking; kind 0 unlocks without touching it.
                OwnedSemaphore.ownerUpdater.set(owner, null)
                owner.unlock(null)
            }
        }
    }
}
