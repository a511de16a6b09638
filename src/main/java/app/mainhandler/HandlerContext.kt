package app.mainhandler

import android.os.Handler

/** Stand-in for the coroutine library's internal main-thread dispatcher: the handler it posts to. */
class HandlerContext(@JvmField val handler: Handler)
