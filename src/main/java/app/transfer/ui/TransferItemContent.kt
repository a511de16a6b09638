package app.transfer.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.DialogButtonLambda

/**
 * Lazy list item that shows its content inside a Surface padded by 10dp.
 */
class TransferItemContent(
    val recordCountState: MutableState<Any?>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        var modifier = Modifier.padding(10.dp)
        // The 10dp padding sits outside the Surface. DialogButtonLambda supplies the Surface
        // content and receives the shared count state and the fixed argument 1.
        Surface(modifier = modifier, content = { DialogButtonLambda(recordCountState, 1)(currentComposer, 0) })
    }
}
