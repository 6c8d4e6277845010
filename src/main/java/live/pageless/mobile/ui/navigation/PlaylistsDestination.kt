/*
 * Connects the playlists screen to navigation. Choosing a playlist navigates to its detail route,
 * built from the playlist id. The menu button opens the shared drawer in a coroutine, because
 * opening it suspends during the animation.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.pageless.mobile.ui.playlists.PlaylistsScreen

internal class PlaylistsDestination(
    private val navController: NavHostController,
    private val drawerScope: CoroutineScope,
    private val drawerState: DrawerState,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        PlaylistsScreen(
            onPlaylistClick = { id ->
                navController.navigate(Routes.playlistDetail(id)) { launchSingleTop = true }
            },
            onMenuClick = { drawerScope.launch { drawerState.open() } },
        )
    }
}
