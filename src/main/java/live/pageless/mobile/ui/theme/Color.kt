/*
 * Holds the fixed colours the app's theme draws on: a purple accent in three shades, then
 * background, surface and on-surface colours for a dark scheme and a light one.
 */
package live.pageless.mobile.ui.theme

import androidx.compose.ui.graphics.Color

object PagelessColors {
    /**
     * Each value is 0xAARRGGBB, so the leading FF makes every colour fully opaque.
     */
    val purple = Color(0xFF6B4EE6)
    val purpleLight = Color(0xFFB3A2FF)
    val purpleDark = Color(0xFF4A2FB8)
    val darkBackground = Color(0xFF121016)
    val darkSurface = Color(0xFF1C1A22)
    val darkSurfaceVariant = Color(0xFF2A2733)
    val darkOnSurface = Color(0xFFE8E4F0)
    val darkOnSurfaceVariant = Color(0xFFC5C0D0)
    val lightBackground = Color(0xFFFCFBFF)
    val lightSurface = Color(0xFFFFFFFF)
    val lightSurfaceVariant = Color(0xFFECE8F5)
    val lightOnSurface = Color(0xFF1B1921)
    val lightOnSurfaceVariant = Color(0xFF4A4657)
}
