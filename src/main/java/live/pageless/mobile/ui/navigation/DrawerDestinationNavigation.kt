/*
 * Turns a drawer selection into a suspendable action that closes the drawer, then navigates to the
 * fixed route for the chosen entry. Every route uses launchSingleTop, so choosing the screen
 * already on top adds no copy.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import live.pageless.mobile.ui.components.DrawerDestination

internal class DrawerDestinationNavigation(
    private val drawerState: DrawerState,
    private val destination: DrawerDestination,
    private val navController: NavHostController,
) {
    // Closes the drawer first, then navigates to the chosen destination.
    suspend operator fun invoke() {
        // close() suspends until the drawer is closed; if the coroutine is cancelled it throws and
        // navigation is skipped.
        drawerState.close()
        when (destination) {
            DrawerDestination.HOME -> {
                navController.navigate("home") {
                    // Home also clears everything above the existing home entry but keeps home
                    // itself.
                    popUpTo("home") { inclusive = false }
                    launchSingleTop = true
                }
            }
            DrawerDestination.SERIES -> {
                navController.navigate("series") { launchSingleTop = true }
            }
            DrawerDestination.COLLECTIONS -> {
                navController.navigate("collections") { launchSingleTop = true }
            }
            DrawerDestination.PLAYLISTS -> {
                navController.navigate("playlists") { launchSingleTop = true }
            }
            DrawerDestination.ACCOUNT -> {
                navController.navigate("account") { launchSingleTop = true }
            }
            DrawerDestination.SETTINGS -> {
                navController.navigate("settings") { launchSingleTop = true }
            }
        }
    }
}
