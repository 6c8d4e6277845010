/*
 * Wraps the single book the server returns under the "book" key.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class BookResponse(val book: BookDto)
