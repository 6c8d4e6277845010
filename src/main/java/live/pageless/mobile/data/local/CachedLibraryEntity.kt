/*
 * A library kept locally, keyed by id, with its display name.
 */
package live.pageless.mobile.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cached_library")
data class CachedLibraryEntity(
    @PrimaryKey val id: String,
    val name: String,
)
