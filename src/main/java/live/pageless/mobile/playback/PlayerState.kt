package live.pageless.mobile.playback

import live.pageless.mobile.data.local.BookEntity

/** What the player is doing: the book loaded (null when none), whether it plays, and where. */
data class PlayerState(
    val book: BookEntity? = null,
    val isPlaying: Boolean = false,
    val positionMs: Long = 0,
    val durationMs: Long = 0,
) {
    val bookId: String? get() = book?.id
}
