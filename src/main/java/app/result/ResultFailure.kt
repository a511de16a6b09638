package app.result

/** Stand-in for the Kotlin library's internal failed Result: the exception it holds. */
class ResultFailure(@JvmField val exception: Throwable)
