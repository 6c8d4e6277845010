/*
 * An id and display name, used for a book's authors and narrators.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class NamedRefDto(val id: String, val name: String)
