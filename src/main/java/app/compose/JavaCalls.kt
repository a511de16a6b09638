/*
 * Gives Java code plain Kotlin functions for Compose operations. Each forwards its arguments to
 * one library call, converting nullable or Int parameters to what the library expects.
 */
package app.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// The Compose calls that the compiled composable bodies written in Java make but cannot name
// (their JVM names carry a hash for value-class parameters, or belong to inline classes), with
// plain parameter types. Each makes the real call.

/** Text with the given style, or the current text style when it is null. */
@Composable
fun text(text: String, style: TextStyle?) {
    // A null style falls back to LocalTextStyle.current, read where the text is composed, so the
    // text follows the nearest provided style.
    Text(text, style = style ?: LocalTextStyle.current)
}

@Composable
fun icon(imageVector: ImageVector, contentDescription: String?) {
    Icon(imageVector, contentDescription)
}

@Composable
fun floatingActionButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    FloatingActionButton(onClick = onClick, content = content)
}

/**
 * dp is an Int converted with Int.dp, so fractional heights cannot be passed; for example, 48
 * gives a height of 48.dp.
 */
fun height(modifier: Modifier, dp: Int): Modifier = modifier.height(dp.dp)

/**
 * animateItemPlacement is experimental and deprecated, hence the opt-in and suppression. It needs
 * the item's LazyItemScope as receiver.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("DEPRECATION")
fun animateItemPlacement(scope: LazyItemScope, modifier: Modifier): Modifier =
    with(scope) { modifier.animateItemPlacement() }

/** Sets one property of the layout node being emitted (Updater.set). */
fun <T, V> updateNode(composer: Composer, value: V, setter: T.(V) -> Unit) {
    // Must run while composer is emitting the target node. set applies setter only when the node
    // is being inserted or value differs from the value remembered last time.
    Updater<T>(composer).set(value, setter)
}

/** Applies a modifier materializer (LayoutKt.materializerOf) to the node being emitted. */
fun <T> materialize(materializer: (SkippableUpdater<T>, Composer, Int) -> Unit, composer: Composer) {
    materializer.invoke(SkippableUpdater(composer), composer, 0)
}
