/*
 * Implements one (Any?) -> Any? callback whose behaviour is chosen by an integer action. Actions
 * 0, 1, 2 and any unlisted value only cast the argument. Actions 3 to 6 launch a GlobalScope
 * coroutine built from the value by SetFirstSwitchCoroutine, SetSecondSwitchCoroutine,
 * SetFirstValueCoroutine or SetSecondValueCoroutine. Actions 7 and 8 return the name of an
 * S3Profile or NamedItem, and every other path returns Unit.
 */
package mr.onno.aws.ui.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.compose.NamedItem
import app.compose.TransferMode
import mr.onno.aws.services.S3Profile

class PreferenceCallback(private val action: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Each branch casts its argument, so a caller passing the wrong type gets a
        // ClassCastException; for example, action 3 given an Int throws.
        when (action) {
            2 -> {
                value as TransferMode
            }
            0 -> {
                value as Boolean
            }
            1 -> {
                value as Int
            }
            3 -> {
                value as Boolean
                // launch returns at once, so invoke returns Unit before the coroutine has run and
                // nothing waits for it to finish.
                GlobalScope.launch {
                    (SetFirstSwitchCoroutine(value, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            4 -> {
                value as Boolean
                GlobalScope.launch {
                    (SetSecondSwitchCoroutine(value, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            5 -> {
                value as Int
                GlobalScope.launch {
                    (SetFirstValueCoroutine(value, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            6 -> {
                value as Int
                GlobalScope.launch {
                    (SetSecondValueCoroutine(value, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            7 -> {
                value as S3Profile
                return value.profileName
            }
            8 -> {
                value as NamedItem
                return value.name
            }
            else -> {
                value as TransferMode
            }
        }
        return Unit
    }
}
