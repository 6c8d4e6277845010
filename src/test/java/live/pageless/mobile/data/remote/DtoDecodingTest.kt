/*
 * Pins the wire format of the remote DTOs by decoding and encoding with the same Json instance
 * AppModule gives Retrofit. A change to the Json configuration or to a field's default shows up
 * here. These are plain JUnit tests with no Android runtime.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import live.pageless.mobile.di.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The given DTOs' decoding rules, through the Json the app's Retrofit uses. */
class DtoDecodingTest {
    private val json = AppModule.provideJson()

    @Test
    fun missingListsDecodeEmptyWhereTheyDefault() {
        // An empty object decodes, and the list property takes its default empty list instead of
        // failing.
        assertEquals(emptyList<PlaylistDto>(), json.decodeFromString<PlaylistsResponse>("{}").playlists)
        assertEquals(emptyList<SeriesDto>(), json.decodeFromString<SeriesListResponse>("{}").series)
        assertEquals(emptyList<SeriesBookDto>(), json.decodeFromString<SeriesDto>("""{"id":"s","name":"S"}""").books)
    }

    @Test
    fun requiredKeysFailWhenMissing() {
        // Each of these types has a property with no default, so a missing key throws
        // SerializationException.
        assertThrows(SerializationException::class.java) { json.decodeFromString<LibrariesResponse>("{}") }
        assertThrows(SerializationException::class.java) { json.decodeFromString<ProgressResponse>("{}") }
        assertThrows(SerializationException::class.java) { json.decodeFromString<PlaylistResponse>("{}") }
        assertThrows(SerializationException::class.java) { json.decodeFromString<LibraryDto>("""{"id":"l"}""") }
        // A token alone is not enough for LoginResponse; its other required keys must be present
        // too.
        assertThrows(SerializationException::class.java) { json.decodeFromString<LoginResponse>("""{"token":"t"}""") }
    }

    @Test
    fun optionalFieldsAndWireNames() {
        val me = json.decodeFromString<MeResponse>("""{"user":{"id":"u","email":"e","name":"N"}}""")
        assertNull(me.serverVersion)
        // The server_version key fills serverVersion; when it is absent, the value is null.
        assertEquals("1.2", json.decodeFromString<MeResponse>("""{"user":{"id":"u","email":"e","name":"N"},"server_version":"1.2"}""").serverVersion)
        // The nested history object decodes from {} with ok true, so ok defaults to true.
        assertTrue(json.decodeFromString<ListeningHistorySyncResponse>("""{"history":{}}""").history.ok)
        // sequence stays a string, so "2.5" is kept exactly as written.
        assertEquals("2.5", json.decodeFromString<SeriesRefDto>("""{"id":"s","name":"S","sequence":"2.5"}""").sequence)
        assertNull(json.decodeFromString<SeriesRefDto>("""{"id":"s","name":"S"}""").sequence)
        val login = json.encodeToString(LoginRequest("a@b.c", "pw", "Pixel"))
        // deviceName goes out as device_name, with keys in constructor order.
        assertEquals("""{"email":"a@b.c","password":"pw","device_name":"Pixel"}""", login)
        val sync = json.encodeToString(ListeningHistorySyncRequest(emptyList(), emptyList()))
        // Empty lists are written out rather than omitted.
        assertEquals("""{"sessions":[],"events":[]}""", sync)
    }
}
