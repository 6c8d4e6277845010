/*
 * Wraps the one bookmark the server returns under the "bookmark" key.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkResponse(val bookmark: BookmarkDto)
