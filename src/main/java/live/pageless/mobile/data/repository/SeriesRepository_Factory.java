/*
 * Builds SeriesRepository objects from five providers: the remote API, the series and book DAOs, a
 * cache coordinator and the connection status repository. The factory is obtained through create.
 * Its get resolves each provider and hands the results to newInstance, the one place that calls
 * the constructor. Nothing is stored between calls, so every get builds a new repository.
 */
package live.pageless.mobile.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.local.BookDao;
import live.pageless.mobile.data.local.SeriesDao;
import live.pageless.mobile.data.remote.PagelessApi;

public final class SeriesRepository_Factory implements Factory<SeriesRepository> {
  private final Provider<PagelessApi> apiProvider;

  private final Provider<SeriesDao> seriesDaoProvider;

  private final Provider<BookDao> bookDaoProvider;

  private final Provider<CacheCoordinator> cacheCoordinatorProvider;

  private final Provider<ConnectionStatusRepository> connectionStatusRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is created until get runs.
   */
  public SeriesRepository_Factory(Provider<PagelessApi> apiProvider,
      Provider<SeriesDao> seriesDaoProvider, Provider<BookDao> bookDaoProvider,
      Provider<CacheCoordinator> cacheCoordinatorProvider,
      Provider<ConnectionStatusRepository> connectionStatusRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.seriesDaoProvider = seriesDaoProvider;
    this.bookDaoProvider = bookDaoProvider;
    this.cacheCoordinatorProvider = cacheCoordinatorProvider;
    this.connectionStatusRepositoryProvider = connectionStatusRepositoryProvider;
  }

  @Override
  public SeriesRepository get() {
    // Providers are resolved in constructor parameter order. If one throws, the later ones are not
    // asked and no repository is built.
    return newInstance(apiProvider.get(), seriesDaoProvider.get(), bookDaoProvider.get(), cacheCoordinatorProvider.get(), connectionStatusRepositoryProvider.get());
  }

  public static SeriesRepository_Factory create(Provider<PagelessApi> apiProvider,
      Provider<SeriesDao> seriesDaoProvider, Provider<BookDao> bookDaoProvider,
      Provider<CacheCoordinator> cacheCoordinatorProvider,
      Provider<ConnectionStatusRepository> connectionStatusRepositoryProvider) {
    return new SeriesRepository_Factory(apiProvider, seriesDaoProvider, bookDaoProvider, cacheCoordinatorProvider, connectionStatusRepositoryProvider);
  }

  public static SeriesRepository newInstance(PagelessApi api, SeriesDao seriesDao,
      BookDao bookDao, CacheCoordinator cacheCoordinator,
      ConnectionStatusRepository connectionStatusRepository) {
    // Argument order must follow the SeriesRepository constructor. Code outside Dagger can call
    // this to pass its own dependencies.
    return new SeriesRepository(api, seriesDao, bookDao, cacheCoordinator, connectionStatusRepository);
  }
}
