/*
 * Hilt bindings for the app: the Room database and the DAOs taken from it, the session store, and
 * the HTTP stack that ends in the PagelessApi Retrofit service. The database, session store, HTTP
 * client, Json and API are built once per app. The DAO providers are unscoped and ask the one
 * database each time they are injected.
 */
package live.pageless.mobile.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import live.pageless.mobile.data.local.BookDao
import live.pageless.mobile.data.local.BookFacetDao
import live.pageless.mobile.data.local.BookmarkDao
import live.pageless.mobile.data.local.CachedLibraryDao
import live.pageless.mobile.data.local.ChapterDao
import live.pageless.mobile.data.local.CollectionDao
import live.pageless.mobile.data.local.DownloadDao
import live.pageless.mobile.data.local.PagelessDatabase
import live.pageless.mobile.data.local.PlaybackHistoryDao
import live.pageless.mobile.data.local.PlaylistDao
import live.pageless.mobile.data.local.ProgressDao
import live.pageless.mobile.data.local.SeriesDao
import live.pageless.mobile.data.local.SessionStore
import live.pageless.mobile.data.remote.AuthInterceptor
import live.pageless.mobile.data.remote.BaseUrlInterceptor
import live.pageless.mobile.data.remote.PagelessApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The database file is pageless.db, and every DAO below comes from this single instance.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): PagelessDatabase =
        Room.databaseBuilder(context, PagelessDatabase::class.java, "pageless.db").build()

    @Provides
    fun provideBookDao(db: PagelessDatabase): BookDao = db.bookDao()

    @Provides
    fun provideBookFacetDao(db: PagelessDatabase): BookFacetDao = db.bookFacetDao()

    @Provides
    fun provideCachedLibraryDao(db: PagelessDatabase): CachedLibraryDao = db.cachedLibraryDao()

    @Provides
    fun provideChapterDao(db: PagelessDatabase): ChapterDao = db.chapterDao()

    @Provides
    fun provideCollectionDao(db: PagelessDatabase): CollectionDao = db.collectionDao()

    @Provides
    fun providePlaylistDao(db: PagelessDatabase): PlaylistDao = db.playlistDao()

    @Provides
    fun providePlaybackHistoryDao(db: PagelessDatabase): PlaybackHistoryDao = db.playbackHistoryDao()

    @Provides
    fun provideSeriesDao(db: PagelessDatabase): SeriesDao = db.seriesDao()

    @Provides
    fun provideProgressDao(db: PagelessDatabase): ProgressDao = db.progressDao()

    @Provides
    fun provideBookmarkDao(db: PagelessDatabase): BookmarkDao = db.bookmarkDao()

    @Provides
    fun provideDownloadDao(db: PagelessDatabase): DownloadDao = db.downloadDao()

    /**
     * A singleton, so every reader and writer of the session shares one store.
     */
    @Provides
    @Singleton
    fun provideSessionStore(@ApplicationContext context: Context): SessionStore = SessionStore(context)

    /**
     * OkHttp calls application interceptors in the order they were added, so each request passes
     * baseUrlInterceptor before authInterceptor. PlaybackService also streams audio through this
     * client.
     */
    @Provides
    @Singleton
    fun provideOkHttp(baseUrlInterceptor: BaseUrlInterceptor, authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(baseUrlInterceptor)
            .addInterceptor(authInterceptor)
            .build()

    /**
     * Fields in server JSON that the DTOs don't declare are skipped instead of failing the decode.
     */
    @Provides
    @Singleton
    fun provideJson(): Json = Json { ignoreUnknownKeys = true }

    /**
     * Retrofit uses the shared client, so every API call passes both interceptors, and it decodes
     * bodies with the Json above.
     */
    @Provides
    @Singleton
    fun provideApi(okHttp: OkHttpClient, json: Json): PagelessApi =
        Retrofit.Builder()
            .baseUrl(PagelessApi.BASE_URL)
            .client(okHttp)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(PagelessApi::class.java)
}
