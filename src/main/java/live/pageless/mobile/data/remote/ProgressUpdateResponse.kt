/*
 * Wraps the progress record the server returns after an update.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ProgressUpdateResponse(val progress: ProgressDto)
