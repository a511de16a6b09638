/*
 * Acts as a one-argument callback with two jobs: kind 0 starts an import or export coroutine in
 * the captured scope, and any other kind fills a lazy list from the current value of the captured
 * State. The list branch gives the count, keys, content types and row content the same list, so
 * all four describe the same items.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.mainhandler.ArgumentInvoker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mr.onno.aws.ui.activities.PreferenceCallback

/**
 * Kind 0 expects a CoroutineScope and a TransferMode argument; other kinds expect a State of a list
 * of named items and a LazyListScope argument.
 */
class ListStateLambda(
    private val captured: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val scope = captured as CoroutineScope
                // A null arg fails this cast; the two branches cover both TransferMode values.
                when (arg as TransferMode) {
                    TransferMode.IMPORT -> scope.launch(
                        block = ImportCoroutineLambda(2, null) as suspend CoroutineScope.() -> Unit
                    )

                    TransferMode.EXPORT -> scope.launch(
                        block = ExportCoroutineLambda(2, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            else -> {
                val scope: LazyListScope = arg as LazyListScope
                // The value is read once per call, so the count and the index lookups cannot drift
                // apart within one fill.
                val list: List<NamedItem> = (captured as State<List<NamedItem>>).value
                val itemContent = ListItemLambda(list)
                // IndexAccessor always yields null, so all rows share one content type; keys come
                // from ArgumentInvoker over the same list.
                scope.items(
                    count = list.size,
                    key = ArgumentInvoker(2, PreferenceCallback(8), list) as (Int) -> Any,
                    contentType = IndexAccessor(list, 1),
                    itemContent = { index -> itemContent(this, index) },
                )
            }
        }
    }
}
