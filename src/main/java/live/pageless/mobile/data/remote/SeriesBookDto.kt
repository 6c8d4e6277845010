/*
 * One book's entry in a series, decoded from server JSON.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

/**
 * Only id is required; a missing sequence decodes as null.
 */
@Serializable
data class SeriesBookDto(
    val id: String,
    val sequence: String? = null,
)
