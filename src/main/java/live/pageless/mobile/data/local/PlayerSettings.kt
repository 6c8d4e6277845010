package live.pageless.mobile.data.local

/** Device-local player settings, kept in the player_settings DataStore. */
data class PlayerSettings(
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val playbackSpeed: Float = 1f,
    val jumpBackwardSeconds: Int = 10,
    val jumpForwardSeconds: Int = 30,
    val dateFormat: String = "d MMM yyyy",
    val showChapterStartOnBookDetail: Boolean = true,
    val showChapterDurationOnBookDetail: Boolean = true,
)
