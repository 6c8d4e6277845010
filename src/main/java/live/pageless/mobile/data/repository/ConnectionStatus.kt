package live.pageless.mobile.data.repository

/** What the app knows of its link to the server. */
enum class ConnectionStatus { Connected, NoInternet, ServerUnavailable }
