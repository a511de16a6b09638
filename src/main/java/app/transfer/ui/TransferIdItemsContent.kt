package app.transfer.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mr.onno.aws.ui.activities.transfer.TransferActivity

/**
 * Lazy list items: one transfer card per transfer id.
 */
class TransferIdItemsContent(
    val ids: List<Long>,
    val activity: TransferActivity
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The lazy list supplies index, which must stay below ids.size. A shorter list throws
        // IndexOutOfBoundsException here.
        val id = ids[index]
        // Draw transfer progress/status card
        activity.drawLazyTransferCard(id)
    }
}
