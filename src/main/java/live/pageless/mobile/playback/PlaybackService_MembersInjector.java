/*
 * Fills the four injected fields of an already constructed PlaybackService from providers stored
 * when the injector is built. injectMembers asks each provider for one value, in a fixed order,
 * and passes it to a static setter that assigns the field directly. The static setters can also be
 * called on their own with ready values. The fields are assigned only after the object exists, so
 * they stay unset until injectMembers has run, and the service must not read them before that
 * point.
 */
package live.pageless.mobile.playback;

import dagger.MembersInjector;

import javax.inject.Provider;

import live.pageless.mobile.data.local.PlayerSettingsStore;
import live.pageless.mobile.data.repository.PlaybackHistoryRepository;
import live.pageless.mobile.data.repository.ProgressRepository;

import okhttp3.OkHttpClient;

public final class PlaybackService_MembersInjector implements MembersInjector<PlaybackService> {
  private final Provider<ProgressRepository> progressRepositoryProvider;

  private final Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PlayerSettingsStore> settingsStoreProvider;

  public PlaybackService_MembersInjector(
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PlayerSettingsStore> settingsStoreProvider) {
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.playbackHistoryRepositoryProvider = playbackHistoryRepositoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  /**
   * Static counterpart of the constructor. Nothing is cached, so each call returns a new injector
   * around the given providers.
   */
  public static MembersInjector<PlaybackService> create(
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PlayerSettingsStore> settingsStoreProvider) {
    return new PlaybackService_MembersInjector(progressRepositoryProvider, playbackHistoryRepositoryProvider, okHttpClientProvider, settingsStoreProvider);
  }

  @Override
  public void injectMembers(PlaybackService instance) {
    // Provider.get runs on every injection, so whether two services share a repository, client or
    // store depends on how each provider is scoped, not on this class.
    injectProgressRepository(instance, progressRepositoryProvider.get());
    injectPlaybackHistoryRepository(instance, playbackHistoryRepositoryProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectSettingsStore(instance, settingsStoreProvider.get());
  }

  public static void injectProgressRepository(PlaybackService instance,
      ProgressRepository progressRepository) {
    // Assigns the field directly, so the field must be visible from this package. It cannot be
    // private.
    instance.progressRepository = progressRepository;
  }

  public static void injectPlaybackHistoryRepository(PlaybackService instance,
      PlaybackHistoryRepository playbackHistoryRepository) {
    instance.playbackHistoryRepository = playbackHistoryRepository;
  }

  public static void injectOkHttpClient(PlaybackService instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectSettingsStore(PlaybackService instance,
      PlayerSettingsStore settingsStore) {
    instance.settingsStore = settingsStore;
  }
}
