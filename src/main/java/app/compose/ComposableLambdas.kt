/*
 * Keeps composable lambdas as single shared instances exposed to Java callers as static fields, so
 * each use gets the same object rather than a new lambda; most of them draw one fixed text label.
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableLambdas {
    @JvmField val emptyItem: @Composable LazyItemScope.() -> Unit = { }
    @JvmField val emptyRowContent: @Composable RowScope.() -> Unit = {}
    @JvmField val clickMeLabel: @Composable RowScope.() -> Unit = { Text("Click Me") }
    @JvmField val friendActionLabel: @Composable RowScope.() -> Unit = { Text("Friend Action") }
    @JvmField val cancelLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val signInLabel: @Composable RowScope.() -> Unit = { Text("Sign In") }
}
