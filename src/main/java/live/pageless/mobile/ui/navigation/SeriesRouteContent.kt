/*
 * Renders the series list destination. Picking a series navigates to its seriesDetail route, and
 * the menu action opens the drawer inside drawerScope.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.pageless.mobile.ui.series.SeriesScreen

@Composable
internal fun AnimatedContentScope.SeriesRouteContent(
    navController: NavHostController,
    drawerScope: CoroutineScope,
    drawerState: DrawerState
) {
    SeriesScreen(
        onOpenSeries = { seriesId ->
            navController.navigate(Routes.seriesDetail(seriesId)) { launchSingleTop = true }
        },
        onOpenDrawer = { drawerScope.launch { drawerState.open() } }
    )
}
