/*
 * Renders the library destination by connecting LibraryScreen to navigation. Opening a book goes
 * through openBook with the current route and openBookId, and tab switches go through switchTab
 * from the current route to the chosen tab's route.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.pageless.mobile.ui.components.TopTab
import live.pageless.mobile.ui.library.LibraryScreen

@Composable
internal fun AnimatedContentScope.LibraryRouteContent(
    currentRoute: String?,
    openBookId: String?,
    navController: NavHostController,
    drawerScope: CoroutineScope,
    drawerState: DrawerState
) {
    // drawerState.open() suspends, so it runs in drawerScope instead of being called directly from
    // the click callback.
    LibraryScreen(
        onOpenBook = { bookId -> openBook(currentRoute, openBookId, navController, bookId) },
        onOpenDrawer = { drawerScope.launch { drawerState.open() } },
        onSwitchTab = { tab: TopTab ->
            switchTab(
                fromRoute = currentRoute,
                navController = navController,
                toRoute = tab.route()
            )
        }
    )
}
