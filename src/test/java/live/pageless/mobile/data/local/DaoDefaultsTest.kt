/*
 * Tests two replace operations of the Room DAOs. Each test instance gets a fresh in-memory
 * PagelessDatabase, with main-thread queries allowed so DAO calls from the test thread are not
 * refused, and closes it afterwards.
 */
package live.pageless.mobile.data.local

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoDefaultsTest {
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), PagelessDatabase::class.java,
    ).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun replaceAllLeavesOnlyTheNewRows() = runBlocking {
        val dao = db.cachedLibraryDao()
        dao.replaceAll(listOf(CachedLibraryEntity("a", "Old"), CachedLibraryEntity("b", "Gone")))
        dao.replaceAll(listOf(CachedLibraryEntity("a", "New")))
        assertEquals(listOf(CachedLibraryEntity("a", "New")), dao.observeAll().first())
        dao.replaceAll(emptyList())
        assertEquals(emptyList<CachedLibraryEntity>(), dao.observeAll().first())
    }

    @Test
    fun replaceForBookKeepsOtherBooksChapters() = runBlocking {
        val dao = db.chapterDao()
        val other = ChapterEntity("o1", "other", "Other", 0, 0.0, 10.0)
        dao.insertAll(listOf(other, ChapterEntity("b1", "book", "Old", 0, 0.0, 5.0)))
        val fresh = listOf(ChapterEntity("b2", "book", null, 1, 5.0, 9.5), ChapterEntity("b3", "book", "First", 0, 0.0, 5.0))
        dao.replaceForBook("book", fresh)
        assertEquals(fresh.sortedBy { it.index }, dao.observeForBook("book").first())
        assertEquals(listOf(other), dao.observeForBook("other").first())
    }
}
