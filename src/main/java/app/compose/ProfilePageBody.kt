/*
 * Returns the content for a page: a box inset by the given padding that centres a column. The
 * column holds a greeting above a button whose label comes from
 * NavTestComposables.ClickMeLabelLambda.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ProfilePageBody(onClick: () -> Unit): @Composable (PaddingValues) -> Unit {
    // The lambda captures onClick, so clicking the button calls it.
    return { contentPadding ->
        Box(modifier = Modifier.padding(contentPadding), contentAlignment = Alignment.Center) {
            Column(verticalArrangement = Arrangement.Top) {
                Text("Hello Profile")

                Button(onClick = onClick, content = { NavTestComposables.ClickMeLabelLambda(this, currentComposer, 0) })
            }
        }
    }
}
