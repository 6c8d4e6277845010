/*
 * Models a login reply: a token string plus a UserDto.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val token: String,
    val user: UserDto,
)
