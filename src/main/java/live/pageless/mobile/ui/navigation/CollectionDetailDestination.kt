/*
 * Renders the collection detail screen inside the nav host and wires its two actions: back pops
 * the stack, and opening a book passes the current route, openBookId and the tapped id to
 * openBook.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import live.pageless.mobile.ui.collections.CollectionDetailScreen

internal class CollectionDetailDestination(
    private val navController: NavHostController,
    private val currentRoute: String,
    private val openBookId: String,
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        val onBack = remember(navController) {
            {
                navController.popBackStack()
                // popBackStack returns a Boolean; ending with Unit keeps the lambda a plain
                // action.
                Unit
            }
        }
        val onOpenBook = remember(currentRoute, openBookId, navController) {
            { bookId: String -> openBook(currentRoute, openBookId, navController, bookId) }
        }
        CollectionDetailScreen(
            onBack = onBack,
            onOpenBook = onOpenBook,
        )
    }
}
