package live.pageless.mobile.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A book's audio kept on the device. */
@Entity(tableName = "download")
data class DownloadEntity(
    @PrimaryKey val bookId: String,
    val filePath: String,
    val bytes: Long,
)
