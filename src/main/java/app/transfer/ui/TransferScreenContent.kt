package app.transfer.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import mr.onno.aws.ui.activities.transfer.TransferActivity

/**
 * Content of the transfer screen: applies the given padding values to a
 * Surface that holds the transfer list.
 */
class TransferScreenContent(
    val recordCountState: MutableState<Int>,
    val transfers: SnapshotStateList<Long>,
    val activity: TransferActivity
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The caller supplies these insets. Applying them keeps the transfer list out of the area
        // the insets reserve.
        val modifier = Modifier.padding(paddingValues)
        // The count state, transfers and activity are passed to TransferListLambda as given.
        Surface(modifier = modifier, content = { TransferListLambda(recordCountState, transfers, activity)(currentComposer, 0) })
    }
}
