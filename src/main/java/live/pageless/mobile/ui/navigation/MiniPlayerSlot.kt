/*
 * Shows the mini player only outside full-screen mode; tapping it passes the current route and
 * navController to openPlayer.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import live.pageless.mobile.ui.player.MiniPlayer

internal class MiniPlayerSlot(
    private val fullScreen: Boolean,
    private val currentRoute: String,
    private val navController: NavHostController,
) {
    @Composable
    fun Content() {
        if (!fullScreen) {
            // Being inside the branch, this remembered lambda is discarded while full screen.
            val onOpenPlayer = remember(currentRoute, navController) {
                { openPlayer(currentRoute, navController) }
            }
            MiniPlayer(onOpen = onOpenPlayer)
        }
    }
}
