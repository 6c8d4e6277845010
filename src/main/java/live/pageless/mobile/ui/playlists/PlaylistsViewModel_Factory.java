/*
 * Builds PlaylistsViewModel instances for Dagger from two stored providers, one for playlists and
 * one for auth. get() asks each provider for a value and passes both to newInstance, which calls
 * the constructor. create wraps the providers in a new factory.
 */
package live.pageless.mobile.ui.playlists;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.PlaylistRepository;

public final class PlaylistsViewModel_Factory implements Factory<PlaylistsViewModel> {
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public PlaylistsViewModel_Factory(Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public PlaylistsViewModel get() {
    // The repositories are fetched in the order the constructor expects, playlists first and then
    // auth. Each call returns a fresh view model.
    return newInstance(playlistRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static PlaylistsViewModel_Factory create(
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new PlaylistsViewModel_Factory(playlistRepositoryProvider, authRepositoryProvider);
  }

  public static PlaylistsViewModel newInstance(PlaylistRepository playlistRepository,
      AuthRepository authRepository) {
    return new PlaylistsViewModel(playlistRepository, authRepository);
  }
}
