/*
 * Supplies PlaybackHistoryDao. create wraps the database provider, and get resolves the
 * PagelessDatabase and passes it to providePlaybackHistoryDao, which forwards to
 * AppModule.INSTANCE and checks the result.
 */
package live.pageless.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.pageless.mobile.data.local.PagelessDatabase;
import live.pageless.mobile.data.local.PlaybackHistoryDao;

public final class AppModule_ProvidePlaybackHistoryDaoFactory implements Factory<PlaybackHistoryDao> {
  private final Provider<PagelessDatabase> dbProvider;

  public AppModule_ProvidePlaybackHistoryDaoFactory(Provider<PagelessDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PlaybackHistoryDao get() {
    return providePlaybackHistoryDao(dbProvider.get());
  }

  public static AppModule_ProvidePlaybackHistoryDaoFactory create(
      Provider<PagelessDatabase> dbProvider) {
    return new AppModule_ProvidePlaybackHistoryDaoFactory(dbProvider);
  }

  public static PlaybackHistoryDao providePlaybackHistoryDao(PagelessDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException on a null DAO, so dependents never
    // receive null from this binding.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlaybackHistoryDao(db));
  }
}
