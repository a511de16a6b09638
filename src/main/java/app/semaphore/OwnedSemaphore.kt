package app.semaphore

/** The mutex these coroutine-library fragments unlock: kotlinx.coroutines' Mutex. */
typealias OwnedSemaphore = kotlinx.coroutines.sync.Mutex
