package live.pageless.mobile.ui.navigation

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import live.pageless.mobile.ui.components.AppDrawerContent
import live.pageless.mobile.ui.components.TopTab

/**
 * Second back-press within this window (on the start page) exits the app.
 */
private const val BACK_EXIT_WINDOW_MS = 2_000L

/** Route of a top-level tab. */
internal fun TopTab.route(): String = when (this) {
    TopTab.HOME -> "home"
    TopTab.LIBRARY -> "library"
}

/**
 * App tree = Nav Compose + a Material3 [ModalNavigationDrawer]. The drawer is
 * only offered on the top-level tab pages (gesturesEnabled + a defensive close
 * on route change), so it can never be swiped or left open on the
 * book/player/login pages.
 */
@Composable
fun AppNavigation(model: RootViewModel = hiltViewModel()) {
    val gate by model.gate.collectAsStateWithLifecycle()
    val nav = rememberNavController()

    // While the gate is Loading no nav host is built, so the start route is chosen only once login
    // state is known.
    when (gate) {
        AuthGate.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        else -> {
            val start = if (gate == AuthGate.LoggedIn) "home" else "login"
            val backStack by nav.currentBackStackEntryAsState()
            val route = backStack?.destination?.route
            val bookId = backStack?.arguments?.getString("bookId")
            // Bottom bar is hidden on the player and login screens only. The
            // drawer is offered on the top-level tab pages only.
            val fullScreen = route == "player" || route == "login"
            // These are full route patterns as registered, so Library counts as a tab only under
            // its filter template; a bare "library" would never match.
            val onTab = route in setOf(
                "home",
                "library?filterCategory={filterCategory}&filterId={filterId}",
                "series",
                "collections",
                "playlists",
            )

            val drawerState = rememberDrawerState(DrawerValue.Closed)
            val scope = rememberCoroutineScope()
            val username by model.username.collectAsStateWithLifecycle()

            fun openBook(id: String) = nav.openBook(route, bookId, id)

            fun openBookHistory(id: String) = openBookHistory(nav, id)

            fun switchTab(tab: String) = nav.switchTab(route, tab)

            fun logout() = nav.logout()

            fun openPlayer() = openPlayer(route, nav)

            fun closeDrawer(): Job = scope.launch { drawerState.close() }

            // Defensive: if we ever navigate off a tab page with the drawer
            // open, close it so it can't be left dangling over a detail screen.
            LaunchedEffect(onTab) {
                // Keyed on onTab, so this runs only when the page switches between tab and
                // non-tab.
                if (!onTab && drawerState.isOpen) drawerState.close()
            }

            // Back on the start page: close the open drawer, else double-back
            // to exit.
            val context = LocalContext.current
            // Starts at 0, so the first press is always far outside the window and only shows the
            // toast.
            val lastBackPress = remember { mutableLongStateOf(0L) }
            // Enabled only on the start route, which is "home" or "login"; elsewhere back falls
            // through to normal back-stack popping.
            BackHandler(enabled = route == start) {
                when {
                    // An open drawer takes priority, so back closes it and never counts toward
                    // exit.
                    drawerState.isOpen -> closeDrawer()
                    else -> {
                        // Example: a press at t and another at t+1500 ms gives 1500 < 2000, so the
                        // activity finishes; at t+2500 ms the timer restarts and the toast shows
                        // again.
                        if (System.currentTimeMillis() - lastBackPress.longValue < BACK_EXIT_WINDOW_MS) {
                            (context as? Activity)?.finish()
                        } else {
                            lastBackPress.longValue = System.currentTimeMillis()
                            Toast.makeText(context, "Press back again to exit", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            ModalNavigationDrawer(
                drawerState = drawerState,
                // The drawer can be swiped open only on the top-level tab pages.
                gesturesEnabled = onTab,
                drawerContent = {
                    AppDrawerContent(
                        username = username,
                        onSelect = { dest ->
                            // close() suspends until the drawer is shut, so navigation starts
                            // only after it has closed.
                            scope.launch { DrawerDestinationNavigation(drawerState, dest, nav)() }
                        },
                    )
                },
            ) {
                Scaffold(
                    bottomBar = {
                        appNavigationBottomBar(
                            fullScreen,
                            route,
                            nav,
                            onSelectTab = { tab -> switchTab(tab.route()) },
                            onOpenPlayer = { openPlayer() },
                        )
                    },
                    // Insets are not applied at the root.
                    contentWindowInsets = WindowInsets(0),
                ) { inner ->
                    appNavigationContent(
                        nav = nav,
                        start = start,
                        inner = inner,
                        onOpenDrawer = { scope.launch { drawerState.open() } },
                        onOpenBook = { id -> openBook(id) },
                        onOpenBookHistory = { id -> openBookHistory(id) },
                        onSwitchTab = { tab -> switchTab(tab) },
                        onOpenPlayer = { openPlayer() },
                        onLogout = { logout() },
                        drawerState = drawerState,
                        scope = scope,
                        route = route,
                        bookId = bookId,
                    )
                }
            }
        }
    }

}
