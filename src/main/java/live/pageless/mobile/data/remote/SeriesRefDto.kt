/*
 * Serializable series reference by id and name; an absent sequence decodes as null.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SeriesRefDto(
    val id: String,
    val name: String,
    val sequence: String? = null,
)
