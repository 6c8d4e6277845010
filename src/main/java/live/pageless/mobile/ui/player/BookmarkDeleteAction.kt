/*
 * Binds one bookmark to a delete callback, giving a no-argument action that passes that bookmark
 * on.
 */
package live.pageless.mobile.ui.player

import live.pageless.mobile.data.local.BookmarkEntity

internal class BookmarkDeleteAction(
    private val onDelete: (BookmarkEntity) -> Unit,
    private val bookmark: BookmarkEntity,
) : () -> Unit {
    override fun invoke() {
        onDelete(bookmark)
    }
}
