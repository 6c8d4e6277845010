/*
 * Connects the now-playing screen to navigation; its only callback, back, pops the top entry off
 * the controller's stack.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import live.pageless.mobile.ui.player.NowPlayingScreen

internal class NowPlayingDestination(
    private val navController: NavHostController,
) {
    /**
     * Takes the same two arguments as a composable route's content lambda: the transition scope
     * and the back-stack entry.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        NowPlayingScreen(
            onBack = { navController.popBackStack() },
        )
    }
}
