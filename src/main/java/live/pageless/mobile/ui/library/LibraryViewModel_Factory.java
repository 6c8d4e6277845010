/*
 * Builds LibraryViewModel objects for Dagger by holding one Provider for each constructor
 * dependency and resolving them all on every request. get() draws a value from each of the eight
 * providers in constructor order and passes them to newInstance, which calls the LibraryViewModel
 * constructor. create wraps a given set of providers in a new factory. The only state is the final
 * provider references, so whether two ViewModels share a repository depends on how each Provider
 * is scoped, not on this class.
 */
package live.pageless.mobile.ui.library;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.BookmarkRepository;
import live.pageless.mobile.data.repository.CollectionRepository;
import live.pageless.mobile.data.repository.LibraryRepository;
import live.pageless.mobile.data.repository.PlaybackHistoryRepository;
import live.pageless.mobile.data.repository.PlaylistRepository;
import live.pageless.mobile.data.repository.ProgressRepository;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  /**
   * Set once in the constructor and never reassigned; each provider feeds the constructor argument
   * at the same position.
   */
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<ProgressRepository> progressRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the SavedStateHandle that is passed as the last constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LibraryViewModel_Factory(Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.playbackHistoryRepositoryProvider = playbackHistoryRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LibraryViewModel get() {
    // Each call resolves every provider again and builds a new LibraryViewModel, so nothing is
    // cached here. All eight parameter types are distinct, so a reordered argument fails to
    // compile instead of silently swapping dependencies.
    return newInstance(libraryRepositoryProvider.get(), progressRepositoryProvider.get(), bookmarkRepositoryProvider.get(), playbackHistoryRepositoryProvider.get(), collectionRepositoryProvider.get(), playlistRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart to the constructor. It returns a new factory on each call and does not
   * reuse an earlier one.
   */
  public static LibraryViewModel_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LibraryViewModel_Factory(libraryRepositoryProvider, progressRepositoryProvider, bookmarkRepositoryProvider, playbackHistoryRepositoryProvider, collectionRepositoryProvider, playlistRepositoryProvider, authRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the ViewModel from dependencies that are already resolved, so a caller with concrete
   * objects needs no Providers.
   */
  public static LibraryViewModel newInstance(LibraryRepository libraryRepository,
      ProgressRepository progressRepository, BookmarkRepository bookmarkRepository,
      PlaybackHistoryRepository playbackHistoryRepository,
      CollectionRepository collectionRepository, PlaylistRepository playlistRepository,
      AuthRepository authRepository, SavedStateHandle savedStateHandle) {
    return new LibraryViewModel(libraryRepository, progressRepository, bookmarkRepository, playbackHistoryRepository, collectionRepository, playlistRepository, authRepository, savedStateHandle);
  }
}
