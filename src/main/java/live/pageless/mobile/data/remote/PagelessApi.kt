/*
 * Retrofit suspend functions for the server's REST calls. Every call but deleteBookmark decodes
 * its body into a response type and throws HttpException on a non-2xx status. deleteBookmark
 * instead returns the raw Response, so its caller can read the status code and accept a 404.
 */
package live.pageless.mobile.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Paths have no leading slash so they resolve under a base URL that carries a path prefix.
 * Calls go to [BASE_URL]; BaseUrlInterceptor sends them on to the user's server.
 */
interface PagelessApi {
    companion object {
        /**
         * The host sits under the reserved .invalid domain, so these URLs never resolve on their
         * own and reach a server only after the interceptor rewrites them.
         */
        const val BASE_URL = "http://pageless.invalid/"
    }

    @POST("api/login")
    suspend fun login(@Body body: LoginRequest): LoginResponse

    @GET("api/me")
    suspend fun me(): MeResponse

    @GET("api/libraries")
    suspend fun libraries(): LibrariesResponse

    @GET("api/books")
    suspend fun books(): BooksResponse

    @GET("api/books/{id}")
    suspend fun book(@Path("id") id: String): BookResponse

    @GET("api/progress")
    suspend fun progress(): ProgressResponse

    @PUT("api/progress/{bookId}")
    suspend fun updateProgress(
        @Path("bookId") bookId: String,
        @Body body: ProgressDto,
    ): ProgressUpdateResponse

    @GET("api/bookmarks")
    suspend fun bookmarks(): BookmarksResponse

    @PUT("api/bookmarks/{id}")
    suspend fun putBookmark(@Path("id") id: String, @Body body: BookmarkDto): BookmarkResponse

    /**
     * Response<Unit> rather than a body type, so a non-2xx answer comes back to the caller instead
     * of being thrown; BookmarkRepository treats 404 as already deleted.
     */
    @DELETE("api/bookmarks/{id}")
    suspend fun deleteBookmark(@Path("id") id: String): Response<Unit>

    @POST("api/listening-history")
    suspend fun syncListeningHistory(
        @Body body: ListeningHistorySyncRequest,
    ): ListeningHistorySyncResponse

    @GET("api/collections")
    suspend fun collections(): CollectionsResponse

    @GET("api/playlists")
    suspend fun playlists(): PlaylistsResponse

    @GET("api/playlists/{id}")
    suspend fun playlist(@Path("id") id: String): PlaylistResponse

    @GET("api/series")
    suspend fun series(): SeriesListResponse
}
