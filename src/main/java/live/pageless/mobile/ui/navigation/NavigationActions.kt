package live.pageless.mobile.ui.navigation

import androidx.navigation.NavHostController

/** Open a book page; tapping the currently-open book is a no-op. */
fun NavHostController.openBook(route: String?, bookId: String?, id: String) {
    // Compares against the id of the book page currently shown, so opening a different
    // book still navigates.
    if (route == "book/{bookId}" && bookId == id) return
    navigate(Routes.book(id)) { launchSingleTop = true }
}

fun openBook(currentRoute: String?, openBookId: String?, navController: NavHostController, bookId: String) =
    navController.openBook(currentRoute, openBookId, bookId)

/** Open the history page of a book. */
fun openBookHistory(navController: NavHostController, bookId: String) {
    navController.navigate(Routes.bookHistory(bookId)) { launchSingleTop = true }
}

/** Switch top-level tab, restoring that tab's backstack (save/restore state). */
fun NavHostController.switchTab(route: String?, tab: String) {
    if (route == tab) return
    // Library with its filter arguments already counts as the Library tab.
    if (tab == "library" && route == "library?filterCategory={filterCategory}&filterId={filterId}") return
    navigate(tab) {
        // Popping to "home" keeps it at the bottom so tabs never pile up on each
        // other; saveState keeps the popped tab's stack for restoreState to bring
        // back.
        popUpTo("home") { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}

fun switchTab(fromRoute: String?, navController: NavHostController, toRoute: String) =
    navController.switchTab(fromRoute, toRoute)

/** Wipe the whole stack back to login on logout. */
fun NavHostController.logout() {
    // popUpTo(0) with inclusive clears every entry, so back from login cannot return
    // to a signed-in page.
    navigate("login") { popUpTo(0) { inclusive = true } }
}

/** Open the player unless it is already shown. */
fun openPlayer(route: String?, nav: NavHostController) {
    if (route == "player") return
    nav.navigate("player") { launchSingleTop = true }
}
