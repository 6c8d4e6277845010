/*
 * Links a bookId into a collectionId at a position, and since the pair is the key there is one row
 * per pair.
 */
package live.pageless.mobile.data.local

import androidx.room.Entity

@Entity(tableName = "collection_book", primaryKeys = ["collectionId", "bookId"])
data class CollectionBookEntity(
    val collectionId: String,
    val bookId: String,
    val position: Int,
)
