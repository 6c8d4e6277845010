/*
 * Renders the login screen inside the nav host; the success callback, remembered per
 * navController, navigates to home.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import live.pageless.mobile.ui.login.LoginScreen

internal class LoginDestination(
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // After a successful login the login screen is removed from the back stack.
        val onSuccess = remember(navController) {
            {
                navController.navigate("home") {
                    // Inclusive pops login itself along with anything above it, so pressing Back
                    // on home cannot reopen the login form.
                    popUpTo("login") { inclusive = true }
                }
            }
        }
        LoginScreen(onSuccess = onSuccess)
    }
}
