/*
 * Creates BookmarkPreviewViewModel instances from five providers: an Android Context, the download
 * repository, the player-settings and session stores, and an OkHttpClient. get takes one value
 * from each provider and hands them to newInstance, which calls the constructor in the same order.
 * The factory holds nothing but these providers, and create is a static way to build it. Every get
 * builds a new view model.
 */
package live.pageless.mobile.ui.book;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.local.PlayerSettingsStore;
import live.pageless.mobile.data.local.SessionStore;
import live.pageless.mobile.data.repository.DownloadRepository;

import okhttp3.OkHttpClient;

public final class BookmarkPreviewViewModel_Factory implements Factory<BookmarkPreviewViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<PlayerSettingsStore> playerSettingsStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public BookmarkPreviewViewModel_Factory(Provider<Context> contextProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PlayerSettingsStore> playerSettingsStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.playerSettingsStoreProvider = playerSettingsStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BookmarkPreviewViewModel get() {
    // Every provider is called once per get. An exception from any provider leaves get before the
    // view model is built.
    return newInstance(contextProvider.get(), downloadRepositoryProvider.get(), playerSettingsStoreProvider.get(), sessionStoreProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Static counterpart of the constructor. Each call wraps the given providers in a new factory.
   */
  public static BookmarkPreviewViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<PlayerSettingsStore> playerSettingsStoreProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new BookmarkPreviewViewModel_Factory(contextProvider, downloadRepositoryProvider, playerSettingsStoreProvider, sessionStoreProvider, okHttpClientProvider);
  }

  /**
   * Builds the view model from concrete values. The order of the arguments must follow the
   * BookmarkPreviewViewModel constructor. All five types differ, so a wrong order cannot compile.
   */
  public static BookmarkPreviewViewModel newInstance(Context context,
      DownloadRepository downloadRepository, PlayerSettingsStore playerSettingsStore,
      SessionStore sessionStore, OkHttpClient okHttpClient) {
    return new BookmarkPreviewViewModel(context, downloadRepository, playerSettingsStore, sessionStore, okHttpClient);
  }
}
