/*
 * Builds PlayerConnection objects on demand from five dependency providers. get takes one value
 * from each provider in constructor order and passes them to newInstance, which calls the
 * PlayerConnection constructor. create is a static alternative to the constructor. The providers
 * are fixed at construction and never replaced. Every get builds a new connection, but the
 * dependencies inside it are shared only if their providers return the same instance.
 */
package live.pageless.mobile.playback;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.local.SessionStore;
import live.pageless.mobile.data.repository.DownloadRepository;
import live.pageless.mobile.data.repository.LibraryRepository;
import live.pageless.mobile.data.repository.ProgressRepository;

public final class PlayerConnection_Factory implements Factory<PlayerConnection> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<ProgressRepository> progressRepositoryProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public PlayerConnection_Factory(Provider<Context> contextProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.contextProvider = contextProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public PlayerConnection get() {
    // The order of the arguments must follow PlayerConnection's constructor. All five types
    // differ, so a wrong order fails to compile instead of passing the wrong dependency.
    return newInstance(contextProvider.get(), downloadRepositoryProvider.get(), libraryRepositoryProvider.get(), progressRepositoryProvider.get(), sessionStoreProvider.get());
  }

  public static PlayerConnection_Factory create(Provider<Context> contextProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new PlayerConnection_Factory(contextProvider, downloadRepositoryProvider, libraryRepositoryProvider, progressRepositoryProvider, sessionStoreProvider);
  }

  /**
   * Builds a connection from concrete values, with no providers involved.
   */
  public static PlayerConnection newInstance(Context context,
      DownloadRepository downloadRepository, LibraryRepository libraryRepository,
      ProgressRepository progressRepository, SessionStore sessionStore) {
    return new PlayerConnection(context, downloadRepository, libraryRepository, progressRepository, sessionStore);
  }
}
