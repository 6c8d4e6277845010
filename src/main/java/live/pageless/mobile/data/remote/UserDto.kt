/*
 * A user's id, email and display name; every field is required.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class UserDto(val id: String, val email: String, val name: String)
