/*
 * Room database over fifteen entity tables, with eleven DAO getters. Series, collections and
 * playlists each share one DAO with their book links. Sessions and listening events share
 * PlaybackHistoryDao.
 */
package live.pageless.mobile.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room rejects an existing database whose schema no longer matches version 1, so any entity change
 * needs a higher version. With exportSchema false, no schema file is written.
 */
@Database(
    entities = [
        BookEntity::class, ChapterEntity::class, BookFacetEntity::class, CachedLibraryEntity::class,
        ProgressEntity::class, BookmarkEntity::class, PlaybackSessionEntity::class,
        ListeningEventEntity::class, SeriesEntity::class, SeriesBookEntity::class,
        CollectionEntity::class, CollectionBookEntity::class, PlaylistEntity::class,
        PlaylistBookEntity::class, DownloadEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class PagelessDatabase : RoomDatabase() {
    abstract fun bookDao(): BookDao
    abstract fun chapterDao(): ChapterDao
    abstract fun bookFacetDao(): BookFacetDao
    abstract fun cachedLibraryDao(): CachedLibraryDao
    abstract fun progressDao(): ProgressDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun playbackHistoryDao(): PlaybackHistoryDao
    abstract fun seriesDao(): SeriesDao
    abstract fun collectionDao(): CollectionDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun downloadDao(): DownloadDao
}
