/*
 * Creates BookDetailViewModel instances from nine providers: seven repositories or stores, a
 * PlayerConnection and a SavedStateHandle. get takes one value from each provider and forwards
 * them to newInstance, which calls the view-model constructor with the arguments in the same
 * order. The factory keeps no state beyond the providers set at construction, and create is a
 * static way to build it. Each get returns a new view model, while the dependencies it receives
 * are shared only if their providers return the same instance.
 */
package live.pageless.mobile.ui.book;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.local.PlayerSettingsStore;
import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.BookmarkRepository;
import live.pageless.mobile.data.repository.CollectionRepository;
import live.pageless.mobile.data.repository.DownloadRepository;
import live.pageless.mobile.data.repository.LibraryRepository;
import live.pageless.mobile.data.repository.PlaylistRepository;
import live.pageless.mobile.playback.PlayerConnection;

public final class BookDetailViewModel_Factory implements Factory<BookDetailViewModel> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<PlayerConnection> playerConnectionProvider;

  private final Provider<PlayerSettingsStore> playerSettingsStoreProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the AndroidX SavedStateHandle, the key-value store tied to a ViewModel that can hold
   * state across process recreation. The constructor receives it as its last argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BookDetailViewModel_Factory(Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayerConnection> playerConnectionProvider,
      Provider<PlayerSettingsStore> playerSettingsStoreProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.playerConnectionProvider = playerConnectionProvider;
    this.playerSettingsStoreProvider = playerSettingsStoreProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BookDetailViewModel get() {
    // Each provider is called once per get, in the constructor's parameter order. If any provider
    // throws, the exception leaves get and no view model is built.
    return newInstance(libraryRepositoryProvider.get(), downloadRepositoryProvider.get(), bookmarkRepositoryProvider.get(), collectionRepositoryProvider.get(), playlistRepositoryProvider.get(), playerConnectionProvider.get(), playerSettingsStoreProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor. Each call wraps the given providers in a new factory.
   */
  public static BookDetailViewModel_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlayerConnection> playerConnectionProvider,
      Provider<PlayerSettingsStore> playerSettingsStoreProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BookDetailViewModel_Factory(libraryRepositoryProvider, downloadRepositoryProvider, bookmarkRepositoryProvider, collectionRepositoryProvider, playlistRepositoryProvider, playerConnectionProvider, playerSettingsStoreProvider, authRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from concrete values, with no providers. The order of the
   * arguments must match the BookDetailViewModel constructor. All nine parameter types differ, so
   * a reordering fails to compile rather than passing the wrong dependency.
   */
  public static BookDetailViewModel newInstance(LibraryRepository libraryRepository,
      DownloadRepository downloadRepository, BookmarkRepository bookmarkRepository,
      CollectionRepository collectionRepository, PlaylistRepository playlistRepository,
      PlayerConnection playerConnection, PlayerSettingsStore playerSettingsStore,
      AuthRepository authRepository, SavedStateHandle savedStateHandle) {
    return new BookDetailViewModel(libraryRepository, downloadRepository, bookmarkRepository, collectionRepository, playlistRepository, playerConnection, playerSettingsStore, authRepository, savedStateHandle);
  }
}
