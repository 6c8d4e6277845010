package live.pageless.mobile.data.local

import androidx.room.Entity

/**
 * One value a book carries in a library filter category (category is a LibraryFilterCategory
 * name); sequence is set for series only.
 */
@Entity(tableName = "book_facet", primaryKeys = ["bookId", "category", "facetId"])
data class BookFacetEntity(
    val bookId: String,
    val category: String,
    val facetId: String,
    val label: String,
    val sequence: String? = null,
)
