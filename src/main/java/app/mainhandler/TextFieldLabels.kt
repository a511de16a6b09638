package app.mainhandler

import android.os.Handler

/** Stand-in for the coroutine library's internal main-thread dispatcher: the handler it posts to. */
class TextFieldLabels(@JvmField val handler: Handler)
