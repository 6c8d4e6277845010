/*
 * Serializable wrapper that kotlinx.serialization maps to a libraries field holding a list of
 * LibraryDto items.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class LibrariesResponse(val libraries: List<LibraryDto>)
