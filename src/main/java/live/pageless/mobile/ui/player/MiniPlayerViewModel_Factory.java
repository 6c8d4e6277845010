/*
 * Builds MiniPlayerViewModel objects for Dagger from four Providers: the player connection, the
 * library repository, the player settings store and the auth repository. get() resolves each
 * provider in constructor order and passes the values to newInstance. create wraps a given set of
 * providers in a new factory. The only state is the final provider references.
 */
package live.pageless.mobile.ui.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.local.PlayerSettingsStore;
import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.LibraryRepository;
import live.pageless.mobile.playback.PlayerConnection;

public final class MiniPlayerViewModel_Factory implements Factory<MiniPlayerViewModel> {
  private final Provider<PlayerConnection> playerConnectionProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<PlayerSettingsStore> playerSettingsStoreProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MiniPlayerViewModel_Factory(Provider<PlayerConnection> playerConnectionProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<PlayerSettingsStore> playerSettingsStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.playerConnectionProvider = playerConnectionProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.playerSettingsStoreProvider = playerSettingsStoreProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MiniPlayerViewModel get() {
    // Each call resolves all four providers again and returns a new ViewModel. Whether the
    // PlayerConnection is shared between calls depends on that provider's scoping.
    return newInstance(playerConnectionProvider.get(), libraryRepositoryProvider.get(), playerSettingsStoreProvider.get(), authRepositoryProvider.get());
  }

  public static MiniPlayerViewModel_Factory create(
      Provider<PlayerConnection> playerConnectionProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<PlayerSettingsStore> playerSettingsStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Returns a new factory on each call; factories are not reused.
    return new MiniPlayerViewModel_Factory(playerConnectionProvider, libraryRepositoryProvider, playerSettingsStoreProvider, authRepositoryProvider);
  }

  public static MiniPlayerViewModel newInstance(PlayerConnection playerConnection,
      LibraryRepository libraryRepository, PlayerSettingsStore playerSettingsStore,
      AuthRepository authRepository) {
    // Builds the ViewModel from dependencies that are already resolved, so a caller with concrete
    // objects needs no Providers.
    return new MiniPlayerViewModel(playerConnection, libraryRepository, playerSettingsStore, authRepository);
  }
}
