package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.mainhandler.ArgumentInvoker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mr.onno.aws.ui.activities.PreferenceCallback
import mr.onno.aws.ui.activities.profile_manager.StateTestActivity

/**
 * Kind 0 expects a CoroutineScope and an ActionKind argument; other kinds expect a State of a list
 * of strings and a LazyListScope argument.
 */
class ListStateLambda(
    private val state: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = state as CoroutineScope
                when (p1 as ActionKind) {
                    ActionKind.FIRST -> scope.launch {
                        defaultCoroutine()
                    }

                    ActionKind.SECOND -> scope.launch {
                        secondaryCoroutine()
                    }
                }
            }

            else -> {
                val scope: LazyListScope = p1 as LazyListScope
                val startIndex = StateTestActivity.startIndex
                // The list is read once, so the item count and the item content both use the same
                // snapshot.
                val list: List<String> = (state as State<List<String>>).value
                val itemContent = ListItemLambda(list)
                // The content type lookup always returns null, so every row shares one type.
                scope.items(
                    count = list.size,
                    key = ArgumentInvoker(2, PreferenceCallback(8), list),
                    contentType = IndexAccessor(list, 1),
                    itemContent = { index -> with(itemContent) { invoke(index) } },
                )
            }
        }
    }
}
