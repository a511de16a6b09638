package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * Composable that renders the main content of the app window: a padded box holding a lazy column
 * of the items in the state.
 */
class AppWindowContent(private val state: State<List<NamedItem>>) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        Box(modifier = Modifier.padding(values)) {
            LazyColumn {
                // Read once so the item count and every lookup below use the same list.
                val list = state.value
                // Indices run 0 until list.size of that same list, so ListItemLambda's lookup
                // stays in range.
                items(list.size) { index -> ListItemLambda(list)(this, index) }
            }
        }
    }
}
