/*
 * A series kept locally, keyed by id, with its name.
 */
package live.pageless.mobile.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "series")
data class SeriesEntity(
    @PrimaryKey val id: String,
    val name: String,
)
