package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

/** A missing "collections" key decodes to an empty list, not an error. */
@Serializable
data class CollectionsResponse(
    val collections: List<CollectionDto> = emptyList(),
)
