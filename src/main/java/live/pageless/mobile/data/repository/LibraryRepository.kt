/*
 * Mirrors the server's libraries and books into Room and serves the cached rows as flows and
 * one-off lookups. refresh fetches libraries, then books, and writes both only after both calls
 * succeed, all in one CacheCoordinator transaction. Each book is also broken into chapter rows and
 * filter facet rows. Its cover and audio paths become full addresses on the server held in
 * SessionStore at refresh time, so a change of server needs a fresh refresh.
 */
package live.pageless.mobile.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import live.pageless.mobile.data.local.BookDao
import live.pageless.mobile.data.local.BookEntity
import live.pageless.mobile.data.local.BookFacetDao
import live.pageless.mobile.data.local.BookFacetEntity
import live.pageless.mobile.data.local.CachedLibraryDao
import live.pageless.mobile.data.local.CachedLibraryEntity
import live.pageless.mobile.data.local.ChapterDao
import live.pageless.mobile.data.local.ChapterEntity
import live.pageless.mobile.data.local.SessionStore
import live.pageless.mobile.data.remote.BookDto
import live.pageless.mobile.data.remote.PagelessApi

/** The signed-in user's books, fetched from the server and kept in Room for offline use. */
@Singleton
class LibraryRepository @Inject constructor(
    private val api: PagelessApi,
    private val bookDao: BookDao,
    private val chapterDao: ChapterDao,
    private val bookFacetDao: BookFacetDao,
    private val cachedLibraryDao: CachedLibraryDao,
    private val sessionStore: SessionStore,
    private val cacheCoordinator: CacheCoordinator,
    private val connectionStatusRepository: ConnectionStatusRepository,
) {
    /**
     * Emits the cached books, not the server's; refresh is what brings them up to date.
     */
    val books: Flow<List<BookEntity>> = bookDao.observeAll()

    /** Every book's values in the filter categories the book data carries. */
    val facets: Flow<List<BookFacetEntity>> = bookFacetDao.observeAll()

    suspend fun book(id: String): BookEntity? = bookDao.get(id)

    fun observeBook(id: String): Flow<BookEntity?> = bookDao.observe(id)

    fun facets(bookId: String): Flow<List<BookFacetEntity>> = bookFacetDao.observeForBook(bookId)

    fun chapters(bookId: String): Flow<List<ChapterEntity>> = chapterDao.observeForBook(bookId)

    /** Fetches every book and library; on failure the cache stays as it was. */
    suspend fun refresh(): Result<Unit> = connectionStatusRepository.track {
        // The libraries call runs first; if it throws, the books call is never made.
        val libraries = api.libraries().libraries
        val books = api.books().books
        // The network calls run before this block, outside the cache lock, so a slow server does
        // not hold up the wipe at sign-out.
        cacheCoordinator.write {
            cachedLibraryDao.replaceAll(libraries.map { CachedLibraryEntity(it.id, it.name) })
            // Upserting first and then pruning by the response's ids keeps the cached books in
            // step with the server's current list.
            bookDao.upsertAll(books.map { it.toEntity() })
            bookDao.deleteAllExcept(books.map { it.id })
            // Chapters are replaced per book from this response, so a chapter the server dropped
            // from a book does not linger.
            books.forEach { book ->
                chapterDao.replaceForBook(book.id, book.chapters.map {
                    ChapterEntity(it.id, book.id, it.title, it.index, it.startSeconds, it.endSeconds)
                })
            }
            // Facets are rebuilt from scratch rather than merged, since every book's facet set
            // comes from this one response.
            bookFacetDao.deleteAll()
            bookFacetDao.insertAll(books.flatMap { it.facets() })
        }
    }

    /**
     * author and narrator join the names with ", " and become null when the book has none, so [A,
     * B] gives "A, B" and an empty list never shows as blank text. With no server address stored,
     * serverUrl keeps the bare path, since the prefix is empty.
     */
    private fun BookDto.toEntity() = BookEntity(
        id = id,
        libraryId = libraryId,
        title = title,
        author = authors.joinToString { it.name }.ifEmpty { null },
        narrator = narrators.joinToString { it.name }.ifEmpty { null },
        description = description,
        publishedDate = publishedDate,
        publishedYear = publishedYear,
        durationSeconds = durationSeconds,
        coverUrl = serverUrl(coverUrl),
        audioUrl = serverUrl(audioUrl),
    )

    /** The book's values per library filter category, as the facet rows keep them. */
    private fun BookDto.facets(): List<BookFacetEntity> =
        authors.map { BookFacetEntity(id, "AUTHORS", it.id, it.name) } +
            narrators.map { BookFacetEntity(id, "NARRATORS", it.id, it.name) } +
            series.map { BookFacetEntity(id, "SERIES", it.id, it.name, it.sequence) } +
            genres.distinct().map { BookFacetEntity(id, "GENRES", it, it) } +
            listOfNotNull(publisher).map { BookFacetEntity(id, "PUBLISHERS", it, it) } +
            listOfNotNull(language).map { BookFacetEntity(id, "LANGUAGES", it, it) }

    /** Server paths such as /api/books/b1/cover become addresses on the signed-in server. */
    private fun serverUrl(path: String): String =
        if (path.startsWith("http")) path else sessionStore.current.serverUrl.orEmpty().trimEnd('/') + path
}
