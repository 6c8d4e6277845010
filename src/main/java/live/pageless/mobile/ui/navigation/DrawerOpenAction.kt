/*
 * Wraps opening the drawer as a suspend action that callers invoke from a coroutine.
 */
package live.pageless.mobile.ui.navigation

import androidx.compose.material3.DrawerState

internal class DrawerOpenAction(
    private val drawerState: DrawerState,
) {
    suspend operator fun invoke() {
        drawerState.open()
    }
}
