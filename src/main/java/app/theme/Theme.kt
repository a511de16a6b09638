/*
 * Chooses a Material 3 colour scheme and wraps content in MaterialTheme with it, recomputing the
 * choice from the two flags and the SDK level on every recomposition. The ActionLambda built from
 * the view and the scheme runs as a SideEffect after each successful composition, and never in
 * edit mode.
 */
package app.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.compose.ActionLambda

/**
 * The screens' MaterialTheme: light or dark colours (the device's own when dynamicColor is set and
 * the device has them), with the status bar tinted in the primary colour.
 */
@Composable
fun AppTheme(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
    val colorScheme = when {
        // Device colours need API 31, so dynamicColor with darkTheme on API 30 falls through to
        // darkColorScheme().
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect(ActionLambda(2, view, colorScheme))
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
