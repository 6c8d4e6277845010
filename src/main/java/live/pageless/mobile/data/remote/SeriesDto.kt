/*
 * Serializable series with id, name and books; a missing books field decodes as an empty list.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SeriesDto(
    val id: String,
    val name: String,
    val books: List<SeriesBookDto> = emptyList(),
)
