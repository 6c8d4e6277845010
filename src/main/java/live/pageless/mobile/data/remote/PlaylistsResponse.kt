/*
 * Holds a playlists array of PlaylistDto values; when the key is absent, decoding falls back to an
 * empty list.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistsResponse(
    val playlists: List<PlaylistDto> = emptyList(),
)
