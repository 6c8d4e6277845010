/*
 * Connects the account screen to navigation with two callbacks: back pops the top entry off the
 * controller's stack, and logout goes to the controller's logout extension.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import live.pageless.mobile.ui.account.AccountScreen

internal class AccountDestination(
    private val navController: NavHostController,
) {
    /**
     * Takes the transition scope and back-stack entry, like a composable route's content.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        AccountScreen(
            onBack = { navController.popBackStack() },
            onLogout = { navController.logout() },
        )
    }
}
