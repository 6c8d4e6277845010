/*
 * Builds the home screen's navigation callbacks from the current route and open book id captured
 * at construction. Book clicks and tab changes pass that snapshot to the controller's openBook and
 * switchTab extensions, and the menu button opens the drawer.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.pageless.mobile.ui.components.TopTab
import live.pageless.mobile.ui.home.HomeScreen

internal class HomeDestination(
    private val currentRoute: String?,
    private val openBookId: String?,
    private val navController: NavHostController,
    private val drawerScope: CoroutineScope,
    private val drawerState: DrawerState,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        HomeScreen(
            onBookClick = { id ->
                navController.openBook(currentRoute, openBookId, id)
            },
            onMenuClick = { drawerScope.launch { drawerState.open() } },
            onTabSelected = { tab: TopTab ->
                navController.switchTab(currentRoute, tab.route())
            },
        )
    }
}
