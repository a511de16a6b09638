/*
 * Serves as a one-argument function choosing its action by mode: 0 cancels a queued runnable and
 * ignores the argument, while other modes pass a list element to a callback.
 */
package app.mainhandler

import dispatch.ResumeRunnable

import kotlin.jvm.internal.Lambda

import mr.onno.aws.ui.activities.PreferenceCallback

/** One-argument function whose behaviour is chosen by [mode]. */
class ArgumentInvoker(@JvmField val mode: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(cause: Any?): Any? = when (mode) {
        0 -> {
            (target as HandlerContext).handler.removeCallbacks(argument as ResumeRunnable)
            Unit
        }
        // The argument is truncated to Int and used as the list index.
        1 -> (target as PreferenceCallback).invoke((argument as List<*>)[(cause as Number).toInt()])
        else -> (target as PreferenceCallback).invoke((argument as List<*>)[(cause as Number).toInt()])
    }
}
