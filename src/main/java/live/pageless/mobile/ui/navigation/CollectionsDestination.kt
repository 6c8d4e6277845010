/*
 * Renders the collections list inside the nav host. A collection tap navigates to that
 * collection's detail route, and a menu tap opens the side drawer on the supplied coroutine scope.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.pageless.mobile.ui.collections.CollectionsScreen

internal class CollectionsDestination(
    private val navController: NavHostController,
    private val drawerScope: CoroutineScope,
    private val drawerState: DrawerState,
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        val onOpenCollection = remember(navController) {
            { collectionId: String ->
                navController.navigate(Routes.collectionDetail(collectionId)) { launchSingleTop = true }
            }
        }
        val onOpenDrawer = remember(drawerScope, drawerState) {
            {
                // open() suspends, so it is launched in drawerScope.
                drawerScope.launch { drawerState.open() }
                Unit
            }
        }
        CollectionsScreen(
            onOpenCollection = onOpenCollection,
            onOpenDrawer = onOpenDrawer,
        )
    }
}
