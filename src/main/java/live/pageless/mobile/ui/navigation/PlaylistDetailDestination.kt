/*
 * Connects the playlist detail screen to navigation: back pops the controller's stack, and a book
 * click goes to openBook with the route and open book id captured here.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import live.pageless.mobile.ui.playlists.PlaylistDetailScreen

internal class PlaylistDetailDestination(
    private val navController: NavHostController,
    private val currentRoute: String?,
    private val openBookId: String?,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        PlaylistDetailScreen(
            onBack = { navController.popBackStack() },
            onBookClick = { id ->
                navController.openBook(currentRoute, openBookId, id)
            },
        )
    }
}
