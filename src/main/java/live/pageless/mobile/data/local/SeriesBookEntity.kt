package live.pageless.mobile.data.local

import androidx.room.Entity

/** A book's place in a series; sequence is the server's text, position the list order. */
@Entity(tableName = "series_book", primaryKeys = ["seriesId", "bookId"])
data class SeriesBookEntity(
    val seriesId: String,
    val bookId: String,
    val sequence: String?,
    val position: Int,
)
