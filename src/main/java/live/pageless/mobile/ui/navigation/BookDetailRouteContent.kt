/*
 * Renders the book detail destination by reading the bookId argument from the back stack entry and
 * giving BookDetailScreen three callbacks: pop back, open that book's history through
 * openBookHistory, or navigate to a library filter route.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import live.pageless.mobile.ui.book.BookDetailScreen
import live.pageless.mobile.ui.library.LibraryFilterCategory

@Composable
internal fun AnimatedContentScope.BookDetailRouteContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController
) {
    // If the entry has no bookId argument, this throws IllegalStateException instead of rendering
    // the screen.
    val bookId = backStackEntry.arguments?.getString("bookId")
        ?: error("Required value was null.")

    BookDetailScreen(
        onBack = { navController.popBackStack() },
        onOpenHistory = { openBookHistory(navController, bookId) },
        onOpenCategory = { category: LibraryFilterCategory, id: String ->
            navController.navigate(Routes.libraryFilter(category, id)) {
                // With launchSingleTop, a filter route already on top is not pushed a second time.
                launchSingleTop = true
            }
        }
    )
}
