/*
 * Supplies CoverCache instances to the Dagger graph from a Context, an OkHttpClient, a
 * SessionStore, a BookDao and a CacheCoordinator. The five providers are kept from construction,
 * whether through create or the constructor, and are read only inside get. get resolves each
 * provider in turn and hands the values to newInstance. newInstance is the one place that calls
 * the CoverCache constructor, so any change to that constructor's parameters needs the fields,
 * create and newInstance updated together.
 */
package live.pageless.mobile.data.download;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.local.BookDao;
import live.pageless.mobile.data.local.SessionStore;
import live.pageless.mobile.data.repository.CacheCoordinator;

import okhttp3.OkHttpClient;

public final class CoverCache_Factory implements Factory<CoverCache> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BookDao> bookDaoProvider;

  private final Provider<CacheCoordinator> cacheCoordinatorProvider;

  public CoverCache_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<BookDao> bookDaoProvider, Provider<CacheCoordinator> cacheCoordinatorProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.bookDaoProvider = bookDaoProvider;
    this.cacheCoordinatorProvider = cacheCoordinatorProvider;
  }

  @Override
  public CoverCache get() {
    // Providers are resolved left to right on every call and nothing is cached, so any sharing of
    // the returned objects comes from the providers themselves.
    return newInstance(contextProvider.get(), clientProvider.get(), sessionStoreProvider.get(), bookDaoProvider.get(), cacheCoordinatorProvider.get());
  }

  public static CoverCache_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<BookDao> bookDaoProvider, Provider<CacheCoordinator> cacheCoordinatorProvider) {
    return new CoverCache_Factory(contextProvider, clientProvider, sessionStoreProvider, bookDaoProvider, cacheCoordinatorProvider);
  }

  public static CoverCache newInstance(Context context, OkHttpClient client,
      SessionStore sessionStore, BookDao bookDao, CacheCoordinator cacheCoordinator) {
    return new CoverCache(context, client, sessionStore, bookDao, cacheCoordinator);
  }
}
