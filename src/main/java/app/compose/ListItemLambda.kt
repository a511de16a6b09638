package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Composable lambda for rendering list items by position.
 */
class ListItemLambda(private val items: List<NamedItem>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index is outside 0 until items.size.
        Text(items[index].name)
    }
}
