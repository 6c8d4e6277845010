package live.pageless.mobile.ui.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import kotlinx.coroutines.CoroutineScope
import live.pageless.mobile.ui.components.TopTab

/**
 * Every page of the app, each registered under its route with the destination class that
 * serves it. The destinations navigate themselves, so the callbacks are AppNavigation's own.
 */
@Composable
internal fun appNavigationContent(
    nav: NavHostController,
    start: String,
    inner: PaddingValues,
    onOpenDrawer: () -> Unit,
    onOpenBook: (String) -> Unit,
    onOpenBookHistory: (String) -> Unit,
    onSwitchTab: (String) -> Unit,
    onOpenPlayer: () -> Unit,
    onLogout: () -> Unit,
    drawerState: DrawerState,
    scope: CoroutineScope,
    route: String?,
    bookId: String?,
) {
    NavHost(nav, startDestination = start, modifier = Modifier.padding(inner)) {
        composable("login") { with(LoginDestination(nav)) { Content(it) } }
        composable("home") { HomeDestination(route, bookId, nav, scope, drawerState)(this, it) }
        composable("account") { AccountDestination(nav)(this, it) }
        composable("series") { SeriesRouteContent(nav, scope, drawerState) }
        composable("series/{seriesId}") { with(SeriesDetailDestination(nav, route.orEmpty(), bookId.orEmpty())) { Content(it) } }
        composable("collections") { with(CollectionsDestination(nav, scope, drawerState)) { Content(it) } }
        composable("collections/{collectionId}") {
            with(CollectionDetailDestination(nav, route.orEmpty(), bookId.orEmpty())) { Content(it) }
        }
        composable("playlists") { PlaylistsDestination(nav, scope, drawerState)(this, it) }
        composable("playlists/{playlistId}") { PlaylistDetailDestination(nav, route, bookId)(this, it) }
        composable("settings") { SettingsDestination(nav)(this, it) }
        composable(
            "library?filterCategory={filterCategory}&filterId={filterId}",
            arguments = listOf("filterCategory", "filterId").map {
                navArgument(it) { type = NavType.StringType; nullable = true; defaultValue = null }
            },
        ) { LibraryRouteContent(route, bookId, nav, scope, drawerState) }
        composable("player") { NowPlayingDestination(nav)(this, it) }
        composable("book/{bookId}") { BookDetailRouteContent(it, nav) }
        composable("book/{bookId}/history") { BookHistoryDestination(nav)(this, it) }
    }
}

/** Under every page but the full-screen ones (player, login): the mini player. */
@Composable
internal fun appNavigationBottomBar(
    fullScreen: Boolean,
    route: String?,
    nav: NavHostController,
    onSelectTab: (TopTab) -> Unit,
    onOpenPlayer: () -> Unit,
) {
    if (fullScreen) return
    MiniPlayerSlot(fullScreen, route.orEmpty(), nav).Content()
}
