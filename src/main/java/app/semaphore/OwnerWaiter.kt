package app.semaphore

/** The waiter of a lock these coroutine-library fragments name: a cancellable continuation. */
typealias OwnerWaiter = kotlinx.coroutines.CancellableContinuation<Unit>
