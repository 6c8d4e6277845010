/*
 * A bookmark as the server sends and takes it; note and updatedAt may be absent.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkDto(
    val id: String,
    val bookId: String,
    val positionSeconds: Double,
    val note: String? = null,
    val updatedAt: String? = null,
)
