package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

/** A missing "bookIds" field decodes as an empty list. */
@Serializable
data class PlaylistDto(
    val id: String,
    val name: String,
    val bookIds: List<String> = emptyList(),
)
