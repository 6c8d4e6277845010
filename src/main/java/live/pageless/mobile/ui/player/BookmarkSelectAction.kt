/*
 * Binds one bookmark to a select callback, giving a no-argument action that passes that bookmark
 * on.
 */
package live.pageless.mobile.ui.player

import live.pageless.mobile.data.local.BookmarkEntity

internal class BookmarkSelectAction(
    private val onSelect: (BookmarkEntity) -> Unit,
    private val bookmark: BookmarkEntity,
) : () -> Unit {
    override fun invoke() {
        onSelect(bookmark)
    }
}
