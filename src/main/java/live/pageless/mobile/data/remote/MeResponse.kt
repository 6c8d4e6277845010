/*
 * Reply holding a UserDto plus an optional server version.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeResponse(
    val user: UserDto,
    @SerialName("server_version")
    val serverVersion: String? = null,
)
