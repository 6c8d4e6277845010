package live.pageless.mobile.ui.collections

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.CollectionRepository

@HiltViewModel
class CollectionsViewModel @Inject constructor(
    private val collectionRepository: CollectionRepository,
    private val authRepository: AuthRepository,
) : ViewModel()
