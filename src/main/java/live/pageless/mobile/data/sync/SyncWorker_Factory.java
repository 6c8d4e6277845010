/*
 * Builds SyncWorker instances from two values known only when a worker starts, the application
 * Context and the WorkerParameters, plus five injected objects: the session store and the auth,
 * progress, bookmark and playback history repositories. It does not implement Factory, because get
 * needs the two runtime arguments. create wraps the providers, and get resolves them per call and
 * forwards everything to newInstance.
 */
package live.pageless.mobile.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import live.pageless.mobile.data.local.SessionStore;
import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.BookmarkRepository;
import live.pageless.mobile.data.repository.PlaybackHistoryRepository;
import live.pageless.mobile.data.repository.ProgressRepository;

public final class SyncWorker_Factory {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<ProgressRepository> progressRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Providers stay unresolved, so each worker gets whatever they return when that worker is built,
   * not when the factory is set up.
   */
  public SyncWorker_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.playbackHistoryRepositoryProvider = playbackHistoryRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public SyncWorker get(Context appContext, WorkerParameters params) {
    // The caller passes appContext and params. The five providers are resolved in declaration
    // order, and a throw from any of them stops construction.
    return newInstance(appContext, params, sessionStoreProvider.get(), progressRepositoryProvider.get(), bookmarkRepositoryProvider.get(), playbackHistoryRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static SyncWorker_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PlaybackHistoryRepository> playbackHistoryRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SyncWorker_Factory(sessionStoreProvider, progressRepositoryProvider, bookmarkRepositoryProvider, playbackHistoryRepositoryProvider, authRepositoryProvider);
  }

  public static SyncWorker newInstance(Context appContext, WorkerParameters params,
      SessionStore sessionStore, ProgressRepository progressRepository,
      BookmarkRepository bookmarkRepository, PlaybackHistoryRepository playbackHistoryRepository,
      AuthRepository authRepository) {
    // Parameter order must match the SyncWorker constructor, with the runtime values first.
    return new SyncWorker(appContext, params, sessionStore, progressRepository, bookmarkRepository, playbackHistoryRepository, authRepository);
  }
}
