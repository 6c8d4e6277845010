/*
 * Supplies CachedLibraryDao. get fetches the PagelessDatabase from its provider and passes it to
 * provideCachedLibraryDao, which delegates to AppModule.INSTANCE. No DAO is cached here, so each
 * get repeats the lookup.
 */
package live.pageless.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.pageless.mobile.data.local.CachedLibraryDao;
import live.pageless.mobile.data.local.PagelessDatabase;

public final class AppModule_ProvideCachedLibraryDaoFactory implements Factory<CachedLibraryDao> {
  private final Provider<PagelessDatabase> dbProvider;

  public AppModule_ProvideCachedLibraryDaoFactory(Provider<PagelessDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CachedLibraryDao get() {
    return provideCachedLibraryDao(dbProvider.get());
  }

  public static AppModule_ProvideCachedLibraryDaoFactory create(
      Provider<PagelessDatabase> dbProvider) {
    return new AppModule_ProvideCachedLibraryDaoFactory(dbProvider);
  }

  public static CachedLibraryDao provideCachedLibraryDao(PagelessDatabase db) {
    // checkNotNullFromProvides fails fast with a NullPointerException when the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCachedLibraryDao(db));
  }
}
