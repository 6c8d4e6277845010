/*
 * Login credentials for kotlinx serialization, with deviceName stored under the serial name
 * device_name.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
    @SerialName("device_name")
    val deviceName: String,
)
