/*
 * Click handler that passes the bound book's id to the open-book callback.
 */
package live.pageless.mobile.ui.library

import live.pageless.mobile.data.repository.ShelfBook

internal class OpenBookClick(
  private val onOpenBook: (String) -> Unit,
  private val book: ShelfBook
) : Function0<Unit> {
  override fun invoke() {
    onOpenBook(book.id)
  }
}
