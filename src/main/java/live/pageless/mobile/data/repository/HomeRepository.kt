package live.pageless.mobile.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.pageless.mobile.data.local.BookDao
import live.pageless.mobile.data.local.ProgressDao

/** What the home tab shows: every book as a card, and the ones the user is part-way through. */
class HomeRepository @Inject constructor(bookDao: BookDao, progressDao: ProgressDao) {
    val books: Flow<List<ShelfBook>> = combine(bookDao.observeAll(), progressDao.observeAll(), ::shelfBooks)

    val continueListening: Flow<List<ShelfBook>> = books.map { all ->
        all.filter { !it.finished && (it.progressFraction ?: 0f) > 0f }
    }
}
