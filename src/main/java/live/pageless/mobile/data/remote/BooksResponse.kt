/*
 * Wraps every book the server lists under "books"; the key is required.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class BooksResponse(val books: List<BookDto>)
