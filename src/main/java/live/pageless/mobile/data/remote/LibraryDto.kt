/*
 * Serializable library entry; id and name have no defaults, so decoding fails when either is
 * absent.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class LibraryDto(val id: String, val name: String)
