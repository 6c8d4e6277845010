package live.pageless.mobile.data.local

/** App theme choice kept in the player settings. */
enum class ThemeMode { SYSTEM, DARK, LIGHT }
