/*
 * Decodes a remote payload whose progress field is a list of ProgressDto entries.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

/**
 * The progress field has no default, so decoding fails without it.
 */
@Serializable
data class ProgressResponse(val progress: List<ProgressDto>)
