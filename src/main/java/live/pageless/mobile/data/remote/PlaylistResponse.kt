/*
 * Holds one PlaylistDto under a playlist key, read through kotlinx.serialization; that key is
 * required.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistResponse(
    val playlist: PlaylistDto,
)
