/*
 * Ties one preference control to its MutableState and callback. Toggle actions 0, 3 and 4 store
 * the Boolean first and then call the callback. Every other action parses the text as an Int,
 * calls the callback with that number, and then stores the number's text.
 */
package mr.onno.aws.ui.activities

import androidx.compose.runtime.MutableState

class StateCallback(
    private val callback: (Any?) -> Any?,
    private val state: MutableState<out Any>,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (action != 0 && action != 3 && action != 4) {
            val text = value as String
            try {
                // For example, "007" is passed on as 7 and the field becomes "7". For "abc" or ""
                // the parse throws, so the callback is not called and the state is left unchanged;
                // if the callback itself throws, the state is also left unchanged.
                val number = Integer.parseInt(text)
                callback(number)
                val numberText = number.toString()
                (state as MutableState<Any>).value = numberText
            } catch (e: Exception) {
                // Input that is not a number is ignored.
            }
            return
        }
        val checked = value as Boolean
        (state as MutableState<Any>).value = checked
        callback(checked)
    }
}
