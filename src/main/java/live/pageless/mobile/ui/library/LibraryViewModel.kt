/*
 * Computes the library tab's state from the cached books, their facets, collections, playlists and
 * progress, combined with the user's controls. Controls holds the query, filters, sort and refresh
 * flags in one flow. Each public mutator updates that flow, and state then rebuilds the whole
 * LibraryUiState through uiState. Collections and playlists are turned into facet rows, so they
 * filter, search and count like the repository's own facets.
 */
package live.pageless.mobile.ui.library

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.pageless.mobile.data.local.BookEntity
import live.pageless.mobile.data.local.BookFacetEntity
import live.pageless.mobile.data.local.ProgressEntity
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.BookGroup
import live.pageless.mobile.data.repository.BookmarkRepository
import live.pageless.mobile.data.repository.CollectionRepository
import live.pageless.mobile.data.repository.LibraryRepository
import live.pageless.mobile.data.repository.PlaybackHistoryRepository
import live.pageless.mobile.data.repository.PlaylistRepository
import live.pageless.mobile.data.repository.ProgressRepository
import live.pageless.mobile.data.repository.ShelfBook
import live.pageless.mobile.data.repository.shelfBooks

/** One value of a filter category, with how many books carry it. */
data class LibraryFilterOption(val id: String, val label: String, val count: Int)

/** The values of one category that match the search: [total] counts them, [options] are the first few. */
data class LibrarySearchFacetGroup(
    val category: LibraryFilterCategory,
    val label: String,
    val total: Int,
    val options: List<LibraryFilterOption>,
)

/**
 * Declaration order is the order of the sort sheet, which lists entries.
 */
enum class LibrarySort(val label: String) {
    TITLE("Title"),
    AUTHOR("Author"),
    DURATION("Duration"),
    RECENT("Recently listened"),
}

/**
 * [totalBookCount] is the whole library, [books] what the filters and a ready search leave, in
 * [sort] order. Filters of one category match any of their values; categories must all match.
 */
data class LibraryUiState(
    val searchQuery: String = "",
    val refreshing: Boolean = false,
    val error: String? = null,
    val totalBookCount: Int = 0,
    val books: List<ShelfBook> = emptyList(),
    val searchBooks: List<ShelfBook> = emptyList(),
    val searchBookCount: Int = 0,
    val searchFacets: List<LibrarySearchFacetGroup> = emptyList(),
    val facets: Map<LibraryFilterCategory, List<LibraryFilterOption>> = emptyMap(),
    val filters: List<Pair<LibraryFilterCategory, LibraryFilterOption>> = emptyList(),
    val sort: LibrarySort = LibrarySort.TITLE,
)

object LibrarySearchEngine {
    /** A query searches once it has two characters besides spaces. */
    fun ready(query: String): Boolean = query.trim().length >= 2

    /**
     * Only the query is trimmed, and the match is a case-insensitive substring, so " tol " matches
     * "Tolkien".
     */
    fun matches(query: String, text: String): Boolean = text.contains(query.trim(), ignoreCase = true)
}

/**
 * How many books, and how many values per category, the search panel shows.
 */
private const val SEARCH_PREVIEW = 5

/**
 * Holds the inputs the user drives. refreshing starts true to match the seed state while the first
 * refresh runs.
 */
private data class Controls(
    val query: String = "",
    val filters: Map<LibraryFilterCategory, Set<String>> = emptyMap(),
    val sort: LibrarySort = LibrarySort.TITLE,
    val refreshing: Boolean = true,
    val error: String? = null,
)

@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val libraryRepository: LibraryRepository,
    private val progressRepository: ProgressRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val playbackHistoryRepository: PlaybackHistoryRepository,
    private val collectionRepository: CollectionRepository,
    private val playlistRepository: PlaylistRepository,
    private val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The route arguments seed at most one filter. filterCategory must equal an enum name and
     * filterId must be present, otherwise there is no filter. For example, SERIES and s1 give
     * {SERIES: {s1}}.
     */
    private val controls = MutableStateFlow(
        Controls(
            filters = LibraryFilterCategory.entries
                .find { it.name == savedStateHandle.get<String>("filterCategory") }
                ?.let { category -> savedStateHandle.get<String>("filterId")?.let { mapOf(category to setOf(it)) } }
                .orEmpty(),
        )
    )

    /**
     * The five data flows are joined first, with collection and playlist rows appended to the
     * facets, and then joined with controls. A change on either side therefore rebuilds the whole
     * state.
     */
    val state: StateFlow<LibraryUiState> = combine(
        libraryRepository.books,
        libraryRepository.facets,
        collectionRepository.collections,
        playlistRepository.playlists,
        progressRepository.all,
    ) { books, facets, collections, playlists, progress ->
        Triple(books, facets + collections.facets(LibraryFilterCategory.COLLECTIONS) +
            playlists.facets(LibraryFilterCategory.PLAYLISTS), progress)
    }.combine(controls) { (books, facets, progress), c -> uiState(books, facets, progress, c) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LibraryUiState(refreshing = true))

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // Refreshing is set to true before any work starts, so the spinner shows at once.
            controls.update { it.copy(refreshing = true) }
            // The three refreshes run concurrently and awaitAll waits for all of them. If several
            // fail, the first in list order is reported: library, then collections, then
            // playlists.
            val failure = listOf(
                async { libraryRepository.refresh() },
                async { collectionRepository.refresh() },
                async { playlistRepository.refresh() },
            ).awaitAll().firstNotNullOfOrNull { it.exceptionOrNull() }
            // With no failure the error becomes null, which clears any earlier one.
            controls.update { it.copy(refreshing = false, error = failure?.let { e -> e.message ?: "Couldn't reach the server." }) }
        }
    }

    /**
     * Every keystroke is stored, and uiState decides whether the query searches.
     */
    fun updateSearchQuery(query: String) = controls.update { it.copy(query = query) }

    fun clearSearch() = updateSearchQuery("")

    /**
     * Adds the id to its category's set, and an id already there changes nothing. + binds tighter
     * than to, so the grown set is paired with the category and replaces the old entry.
     */
    fun addFilter(category: LibraryFilterCategory, id: String) =
        controls.update { it.copy(filters = it.filters + (category to it.filters[category].orEmpty() + id)) }

    fun removeFilter(category: LibraryFilterCategory, id: String) =
        controls.update {
            // Empty sets are dropped because a category left in the map with no ids would match no
            // book and empty the list. Removing the last author therefore drops AUTHORS entirely.
            it.copy(filters = (it.filters + (category to it.filters[category].orEmpty() - id)).filterValues { ids -> ids.isNotEmpty() })
        }

    /**
     * Removes every value of the category at once.
     */
    fun clearFilter(category: LibraryFilterCategory) = controls.update { it.copy(filters = it.filters - category) }

    /** A facet picked from the search results becomes a filter, and the search is done. */
    fun selectSearchFacet(category: LibraryFilterCategory, facetId: String) {
        addFilter(category, facetId)
        clearSearch()
    }

    fun sortBy(sort: LibrarySort) = controls.update { it.copy(sort = sort) }

    /**
     * Makes one facet row per book of each group, under the category's name, with the group's id
     * and name as the value and label.
     */
    private fun List<BookGroup>.facets(category: LibraryFilterCategory) =
        flatMap { group -> group.bookIds.map { BookFacetEntity(it, category.name, group.id, group.name) } }

    private fun uiState(
        books: List<BookEntity>,
        facets: List<BookFacetEntity>,
        progress: List<ProgressEntity>,
        c: Controls,
    ): LibraryUiState {
        // Facet rows for books not in this list are dropped, so counts and options cover only
        // these books.
        val ids = books.map { it.id }.toSet()
        val byBook = facets.filter { it.bookId in ids }.groupBy { it.bookId }
        // Builds options for each category by grouping rows by value id. Each option is counted by
        // its rows, labelled by the first row, and sorted ignoring case. For example, two books by
        // author a1 give a1 a count of 2.
        val options = byBook.values.flatten().groupBy { LibraryFilterCategory.valueOf(it.category) }.mapValues { (_, rows) ->
            rows.groupBy { it.facetId }.map { (id, same) -> LibraryFilterOption(id, same.first().label, same.size) }
                .sortedBy { it.label.lowercase() }
        }
        // Below two characters besides spaces, the query neither narrows the books nor fills the
        // search panel.
        val ready = LibrarySearchEngine.ready(c.query)
        // A book matches the search by its title or by any of its filter values.
        fun matches(book: BookEntity) =
            (listOf(book.title) + byBook[book.id].orEmpty().map { it.label }).any { LibrarySearchEngine.matches(c.query, it) }
        // found keeps the books' incoming order and feeds both the panel's preview and its count.
        val found = if (ready) books.filter(::matches) else emptyList()
        // A ready query also narrows the main list. For example, filters AUTHORS {a1, a2} and
        // GENRES {g1} keep a book by a2 in g1 and drop a book by a1 that has no g1.
        val filtered = books.filter { book ->
            (!ready || matches(book)) && c.filters.all { (category, values) ->
                byBook[book.id].orEmpty().any { it.category == category.name && it.facetId in values }
            }
        }
        // Maps each book to its progress time, and if a book has several rows the last one wins.
        val updatedAt = progress.associate { it.bookId to it.updatedAt }
        val sorted = when (c.sort) {
            // Titles are compared in lowercase, so letter case does not change the order.
            LibrarySort.TITLE -> filtered.sortedBy { it.title.lowercase() }
            // Books without an author go last.
            LibrarySort.AUTHOR -> filtered.sortedWith(compareBy(nullsLast()) { it.author?.lowercase() })
            LibrarySort.DURATION -> filtered.sortedWith(compareBy(nullsLast()) { it.durationSeconds })
            // Newest progress comes first, and books never listened to go last: times 5, null and
            // 9 sort as 9, 5, null.
            LibrarySort.RECENT -> filtered.sortedWith(compareBy(nullsLast(reverseOrder())) { updatedAt[it.id] })
        }
        // An active filter whose value is no longer among the options still gets a chip, labelled
        // with its id and a count of 0, so it stays visible and can be removed.
        return LibraryUiState(
            searchQuery = c.query,
            refreshing = c.refreshing,
            error = c.error,
            totalBookCount = books.size,
            books = shelfBooks(sorted, progress),
            searchBooks = shelfBooks(found.take(SEARCH_PREVIEW), progress),
            searchBookCount = found.size,
            searchFacets = if (!ready) emptyList() else LibraryFilterCategory.entries.mapNotNull { category ->
                val matching = options[category].orEmpty().filter { LibrarySearchEngine.matches(c.query, it.label) }
                // Categories come in enum order, and a category with no matching value gets no
                // group. total counts every match, while options keeps only the first five.
                if (matching.isEmpty()) null
                else LibrarySearchFacetGroup(category, category.label, matching.size, matching.take(SEARCH_PREVIEW))
            },
            facets = options,
            filters = c.filters.flatMap { (category, values) ->
                values.map { id -> category to (options[category]?.find { it.id == id } ?: LibraryFilterOption(id, id, 0)) }
            },
            sort = c.sort,
        )
    }
}
