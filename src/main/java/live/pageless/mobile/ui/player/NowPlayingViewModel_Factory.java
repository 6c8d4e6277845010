/*
 * Builds NowPlayingViewModel objects for Dagger from five Providers: the player connection, the
 * library and bookmark repositories, the player settings store and the auth repository. get()
 * resolves each provider in constructor order and passes the values to newInstance, which calls
 * the NowPlayingViewModel constructor. create wraps a given set of providers in a new factory. The
 * only state is the final provider references, so sharing between instances depends on each
 * Provider's scope.
 */
package live.pageless.mobile.ui.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.local.PlayerSettingsStore;
import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.BookmarkRepository;
import live.pageless.mobile.data.repository.LibraryRepository;
import live.pageless.mobile.playback.PlayerConnection;

public final class NowPlayingViewModel_Factory implements Factory<NowPlayingViewModel> {
  private final Provider<PlayerConnection> playerConnectionProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  /**
   * Adds the bookmark repository as the third constructor argument.
   */
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<PlayerSettingsStore> playerSettingsStoreProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public NowPlayingViewModel_Factory(Provider<PlayerConnection> playerConnectionProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PlayerSettingsStore> playerSettingsStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.playerConnectionProvider = playerConnectionProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.playerSettingsStoreProvider = playerSettingsStoreProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public NowPlayingViewModel get() {
    // Each call resolves all five providers again and builds a new ViewModel. All parameter types
    // are distinct, so a misordered argument fails to compile instead of swapping dependencies.
    return newInstance(playerConnectionProvider.get(), libraryRepositoryProvider.get(), bookmarkRepositoryProvider.get(), playerSettingsStoreProvider.get(), authRepositoryProvider.get());
  }

  public static NowPlayingViewModel_Factory create(
      Provider<PlayerConnection> playerConnectionProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PlayerSettingsStore> playerSettingsStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Returns a new factory on each call; factories are not reused.
    return new NowPlayingViewModel_Factory(playerConnectionProvider, libraryRepositoryProvider, bookmarkRepositoryProvider, playerSettingsStoreProvider, authRepositoryProvider);
  }

  public static NowPlayingViewModel newInstance(PlayerConnection playerConnection,
      LibraryRepository libraryRepository, BookmarkRepository bookmarkRepository,
      PlayerSettingsStore playerSettingsStore, AuthRepository authRepository) {
    // Builds the ViewModel from dependencies that are already resolved, so a caller with concrete
    // objects needs no Providers.
    return new NowPlayingViewModel(playerConnection, libraryRepository, bookmarkRepository, playerSettingsStore, authRepository);
  }
}
