/*
 * Composes the friend list page's content inside the padding its caller passes in, stacking a text
 * line above a button in a column.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The friend list page's body: a greeting and a button.
 */
object FriendListBody {
    @Composable
    operator fun invoke(values: PaddingValues) = Box(modifier = Modifier.padding(values)) {
        // Arrangement.Top packs the text and button against the top.
        Column(verticalArrangement = Arrangement.Top) {
            Text("Hello Friend List")
            // Each click builds a new EmptyAction and calls it at once. The button label comes
            // from the shared FriendActionLabelLambda, invoked with this row scope and a changed
            // value of 0.
            Button(onClick = { EmptyAction()() }, content = { NavTestComposables.FriendActionLabelLambda(this, currentComposer, 0) })
        }
    }
}
