/*
 * Wraps one no-argument action as a Function0, choosing its behaviour from the integer kind and
 * casting the untyped target and arg to what that kind needs. Callers must pair the kinds and
 * types this way: kind 0 takes a function and a MutableState<Boolean>, kind 1 takes a result
 * launcher and a Context, and any other kind takes a View in an Activity and a ColorScheme. A
 * mismatch throws ClassCastException only when invoke runs.
 */
package app.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import mr.onno.aws.ui.activities.KeySetupActivity

// Runs one of three actions, chosen by kind
class ActionLambda(
    private val kind: Int,
    private val target: Any,
    private val arg: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // dismiss callback, then hide the dialog
            0 -> {
                val onDismiss = target as () -> Unit
                val showDialog = arg as MutableState<Boolean>
                onDismiss()
                showDialog.value = false
            }
            // open the key setup screen
            1 -> {
                val intent = Intent(arg as Context, KeySetupActivity::class.java)
                val launcher = target as ManagedActivityResultLauncher<Intent, *>
                launcher.launch(intent)
            }
            // tint the status bar with the primary color
            else -> {
                val view = target as View
                val context = view.getContext()
                // This cast throws if the view's context is a wrapper and not the Activity itself.
                val window = (context as Activity).getWindow()
                val scheme = arg as ColorScheme
                window.setStatusBarColor(scheme.primary.toArgb())
                val controller: WindowInsetsControllerCompat? = ViewCompat.getWindowInsetsController(view)
                // If the controller is null, only the colour changes; light status bars give dark
                // icons.
                controller?.let { it.setAppearanceLightStatusBars(true) }
            }
        }
    }
}
