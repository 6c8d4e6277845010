/*
 * Builds PlaylistDetailViewModel instances for Dagger. The constructor stores three providers, and
 * each get() call pulls one value from each provider and passes them to newInstance, which calls
 * the view model constructor. The static create method wraps the providers in a new factory, and
 * newInstance serves callers that already hold the three dependencies and can skip the providers.
 */
package live.pageless.mobile.ui.playlists;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.PlaylistRepository;

public final class PlaylistDetailViewModel_Factory implements Factory<PlaylistDetailViewModel> {
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlaylistDetailViewModel_Factory(
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlaylistDetailViewModel get() {
    // The providers are queried in constructor-argument order on every call, and newInstance
    // always calls new, so two get() calls return two distinct view models. Whether they share a
    // repository or handle depends on how each provider is scoped.
    return newInstance(playlistRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PlaylistDetailViewModel_Factory create(
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlaylistDetailViewModel_Factory(playlistRepositoryProvider, authRepositoryProvider, savedStateHandleProvider);
  }

  public static PlaylistDetailViewModel newInstance(PlaylistRepository playlistRepository,
      AuthRepository authRepository, SavedStateHandle savedStateHandle) {
    return new PlaylistDetailViewModel(playlistRepository, authRepository, savedStateHandle);
  }
}
