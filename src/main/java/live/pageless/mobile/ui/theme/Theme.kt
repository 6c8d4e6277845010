/*
 * Resolves a ThemeMode to a dark or light Material 3 color scheme and passes it to the wrapped
 * content through MaterialTheme. After each successful recomposition it also sets the status and
 * navigation bar appearance flags on the host window to match. Both schemes use the same purple as
 * primary and differ in their secondary, background, surface and on-colors.
 */
package live.pageless.mobile.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import live.pageless.mobile.data.local.ThemeMode

/**
 * Used whenever the resolved mode is dark; any color role not listed here keeps the
 * darkColorScheme default.
 */
private val DarkColors: ColorScheme = darkColorScheme(
    primary = PagelessColors.purple,
    onPrimary = Color.White,
    secondary = PagelessColors.purpleLight,
    onSecondary = Color(0xFF1B1530),
    background = PagelessColors.darkBackground,
    onBackground = PagelessColors.darkOnSurface,
    surface = PagelessColors.darkSurface,
    onSurface = PagelessColors.darkOnSurface,
    surfaceVariant = PagelessColors.darkSurfaceVariant,
    onSurfaceVariant = PagelessColors.darkOnSurfaceVariant
)

private val LightColors: ColorScheme = lightColorScheme(
    primary = PagelessColors.purple,
    onPrimary = Color.White,
    secondary = PagelessColors.purpleDark,
    onSecondary = Color.White,
    background = PagelessColors.lightBackground,
    onBackground = PagelessColors.lightOnSurface,
    surface = PagelessColors.lightSurface,
    onSurface = PagelessColors.lightOnSurface,
    surfaceVariant = PagelessColors.lightSurfaceVariant,
    onSurfaceVariant = PagelessColors.lightOnSurfaceVariant
)

@Composable
fun PagelessTheme(
    mode: ThemeMode = ThemeMode.SYSTEM,
    content: @Composable () -> Unit
) {
    // SYSTEM reads the device setting during composition, so changing that setting recomposes the
    // theme; DARK and LIGHT ignore the device setting.
    val dark = when (mode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
    }
    val context = LocalContext.current
    // Null when the context is not an Activity, for example in a preview or a wrapped context, and
    // then the bar flags are left unchanged.
    val window = (context as? Activity)?.window

    // Light system bar icons on a light theme, dark icons on a dark theme
    SideEffect {
        if (window != null) {
            val insets = WindowCompat.getInsetsController(window, window.decorView)
            // For example, mode LIGHT gives dark false, so both flags are set to true.
            insets.isAppearanceLightStatusBars = !dark
            insets.isAppearanceLightNavigationBars = !dark
        }
    }

    MaterialTheme(
        colorScheme = if (dark) DarkColors else LightColors,
        content = content
    )
}
