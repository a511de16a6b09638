/*
 * Provides a composable that draws the fixed text "Confirm" in red whenever it is invoked.
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composable label for a confirm button.
 */
object ConfirmButtonLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Confirm", color = Color.Red)
    }
}
