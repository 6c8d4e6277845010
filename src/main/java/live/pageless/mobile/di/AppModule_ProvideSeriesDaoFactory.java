/*
 * Supplies SeriesDao by resolving the database on each get and delegating to AppModule.INSTANCE.
 * The static provideSeriesDao lets callers pass their own database.
 */
package live.pageless.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.pageless.mobile.data.local.PagelessDatabase;
import live.pageless.mobile.data.local.SeriesDao;

public final class AppModule_ProvideSeriesDaoFactory implements Factory<SeriesDao> {
  private final Provider<PagelessDatabase> dbProvider;

  public AppModule_ProvideSeriesDaoFactory(Provider<PagelessDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SeriesDao get() {
    return provideSeriesDao(dbProvider.get());
  }

  public static AppModule_ProvideSeriesDaoFactory create(Provider<PagelessDatabase> dbProvider) {
    return new AppModule_ProvideSeriesDaoFactory(dbProvider);
  }

  public static SeriesDao provideSeriesDao(PagelessDatabase db) {
    // A null from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSeriesDao(db));
  }
}
