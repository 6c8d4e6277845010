/*
 * Wraps a list of series; an absent series field decodes as an empty list.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SeriesListResponse(
    val series: List<SeriesDto> = emptyList(),
)
