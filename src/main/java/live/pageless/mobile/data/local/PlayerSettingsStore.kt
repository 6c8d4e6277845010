/*
 * Keeps the player settings in a Preferences DataStore and converts them to and from
 * PlayerSettings. All reads go through read, which takes each missing key from a default
 * PlayerSettings, so settings emits a complete object. Writes run the caller's transform on the
 * current stored values inside one DataStore edit, then write all seven keys back.
 */
package live.pageless.mobile.data.local

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Preferences DataStore holding the device-local player settings.
 */
internal val Context.playerSettingsStore by preferencesDataStore(name = "player_settings")

/** Reads and writes [PlayerSettings] in the player_settings DataStore; one for the app. */
@Singleton
class PlayerSettingsStore @Inject constructor(@ApplicationContext private val context: Context) {
    // Emits a new PlayerSettings each time the stored preferences change; collecting it writes
    // nothing, so defaults stay unstored until update runs.
    val settings: Flow<PlayerSettings> = context.playerSettingsStore.data.map { read(it) }

    private fun read(p: Preferences): PlayerSettings {
        val defaults = PlayerSettings()
        // A stored theme name with no matching ThemeMode entry falls back to the default without
        // throwing, because firstOrNull is used rather than valueOf.
        return PlayerSettings(
            themeMode = p[THEME_MODE]?.let { name -> ThemeMode.entries.firstOrNull { it.name == name } }
                ?: defaults.themeMode,
            playbackSpeed = p[PLAYBACK_SPEED] ?: defaults.playbackSpeed,
            jumpBackwardSeconds = p[JUMP_BACKWARD] ?: defaults.jumpBackwardSeconds,
            jumpForwardSeconds = p[JUMP_FORWARD] ?: defaults.jumpForwardSeconds,
            dateFormat = p[DATE_FORMAT] ?: defaults.dateFormat,
            showChapterStartOnBookDetail = p[SHOW_CHAPTER_START] ?: defaults.showChapterStartOnBookDetail,
            showChapterDurationOnBookDetail = p[SHOW_CHAPTER_DURATION] ?: defaults.showChapterDurationOnBookDetail,
        )
    }

    suspend fun update(transform: (PlayerSettings) -> PlayerSettings) {
        // The transform sees stored values with defaults filled in, and DataStore runs this
        // read-modify-write as one atomic edit.
        context.playerSettingsStore.edit { p ->
            val next = transform(read(p))
            // Every key is written, so after any update the defaults are stored explicitly; the
            // theme is kept by its enum name.
            p[THEME_MODE] = next.themeMode.name
            p[PLAYBACK_SPEED] = next.playbackSpeed
            p[JUMP_BACKWARD] = next.jumpBackwardSeconds
            p[JUMP_FORWARD] = next.jumpForwardSeconds
            p[DATE_FORMAT] = next.dateFormat
            p[SHOW_CHAPTER_START] = next.showChapterStartOnBookDetail
            p[SHOW_CHAPTER_DURATION] = next.showChapterDurationOnBookDetail
        }
    }

    private companion object {
        val THEME_MODE = stringPreferencesKey("theme_mode")
        val PLAYBACK_SPEED = floatPreferencesKey("playback_speed")
        val JUMP_BACKWARD = intPreferencesKey("jump_backward_seconds")
        val JUMP_FORWARD = intPreferencesKey("jump_forward_seconds")
        val DATE_FORMAT = stringPreferencesKey("date_format")
        val SHOW_CHAPTER_START = booleanPreferencesKey("show_chapter_start")
        val SHOW_CHAPTER_DURATION = booleanPreferencesKey("show_chapter_duration")
    }
}
