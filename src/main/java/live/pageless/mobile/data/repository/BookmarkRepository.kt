package live.pageless.mobile.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import live.pageless.mobile.data.local.BookmarkDao
import live.pageless.mobile.data.remote.PagelessApi

@Singleton
class BookmarkRepository @Inject constructor(
    private val bookmarkDao: BookmarkDao,
    private val api: PagelessApi,
)
