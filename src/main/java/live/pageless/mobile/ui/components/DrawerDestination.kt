package live.pageless.mobile.ui.components

// Drawer destination selector.
enum class DrawerDestination { HOME, SERIES, COLLECTIONS, PLAYLISTS, ACCOUNT, SETTINGS }
