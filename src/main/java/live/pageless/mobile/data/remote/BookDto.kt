package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

/**
 * Missing lists decode as empty and missing optional text as null; coverUrl and audioUrl are
 * server paths such as /api/books/{id}/cover.
 */
@Serializable
data class BookDto(
    val id: String,
    val libraryId: String,
    val title: String,
    val authors: List<NamedRefDto> = emptyList(),
    val narrators: List<NamedRefDto> = emptyList(),
    val series: List<SeriesRefDto> = emptyList(),
    val genres: List<String> = emptyList(),
    val publisher: String? = null,
    val language: String? = null,
    val description: String? = null,
    val publishedDate: String? = null,
    val publishedYear: String? = null,
    val durationSeconds: Double,
    val coverUrl: String,
    val audioUrl: String,
    val chapters: List<ChapterDto> = emptyList(),
)
