/*
 * An empty composable slot for a row scope that draws nothing.
 */
package app.transfer.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object TopBarSlot {
    @Composable()
    operator fun invoke(scope: RowScope) = Unit
}
