/*
 * Declares one abstract composable invoke, so each destination's content is a subclass instance
 * that can be passed around as a value.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** A navigation destination's content: composed for the back stack entry showing it. */
abstract class NavDestinationContent {
    @Composable
    abstract operator fun invoke(entry: NavBackStackEntry)
}
