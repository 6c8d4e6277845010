/*
 * A playlist kept locally, keyed by id, with its name.
 */
package live.pageless.mobile.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlist")
data class PlaylistEntity(
    @PrimaryKey val id: String,
    val name: String,
)
