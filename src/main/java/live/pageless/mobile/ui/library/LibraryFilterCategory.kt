package live.pageless.mobile.ui.library

/** What the library can be filtered by; the name travels in the library route. */
enum class LibraryFilterCategory(val label: String) {
    AUTHORS("Authors"),
    NARRATORS("Narrators"),
    SERIES("Series"),
    COLLECTIONS("Collections"),
    PLAYLISTS("Playlists"),
    GENRES("Genres"),
    PUBLISHERS("Publishers"),
    LANGUAGES("Languages"),
}
