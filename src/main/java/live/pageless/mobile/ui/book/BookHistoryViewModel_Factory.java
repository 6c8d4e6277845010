/*
 * Creates BookHistoryViewModel instances from four providers: the library, playback-history and
 * auth repositories, plus a SavedStateHandle. get takes one value from each provider and passes
 * them to newInstance, which calls the constructor in the same order. The providers are the
 * factory's only state. Every get builds a new view model.
 */
package live.pageless.mobile.ui.book;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.LibraryRepository;
import live.pageless.mobile.data.repository.PlaybackHistoryRepository;

public final class BookHistoryViewModel_Factory implements Factory<BookHistoryViewModel> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BookHistoryViewModel_Factory(Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.playbackHistoryRepositoryProvider = playbackHistoryRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BookHistoryViewModel get() {
    // A provider that throws stops the call here, and no view model is built.
    return newInstance(libraryRepositoryProvider.get(), playbackHistoryRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor. Each call makes a separate factory.
   */
  public static BookHistoryViewModel_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BookHistoryViewModel_Factory(libraryRepositoryProvider, playbackHistoryRepositoryProvider, authRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from concrete values. The order must match the
   * BookHistoryViewModel constructor. All four parameter types differ, so a mistake in order fails
   * to compile.
   */
  public static BookHistoryViewModel newInstance(LibraryRepository libraryRepository,
      PlaybackHistoryRepository playbackHistoryRepository, AuthRepository authRepository,
      SavedStateHandle savedStateHandle) {
    return new BookHistoryViewModel(libraryRepository, playbackHistoryRepository, authRepository, savedStateHandle);
  }
}
