/*
 * Resolves ChapterDao from the database. get asks the database provider, then provideChapterDao
 * delegates to AppModule.INSTANCE. The static method also lets callers pass a database directly.
 */
package live.pageless.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.pageless.mobile.data.local.ChapterDao;
import live.pageless.mobile.data.local.PagelessDatabase;

public final class AppModule_ProvideChapterDaoFactory implements Factory<ChapterDao> {
  private final Provider<PagelessDatabase> dbProvider;

  public AppModule_ProvideChapterDaoFactory(Provider<PagelessDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ChapterDao get() {
    return provideChapterDao(dbProvider.get());
  }

  public static AppModule_ProvideChapterDaoFactory create(Provider<PagelessDatabase> dbProvider) {
    return new AppModule_ProvideChapterDaoFactory(dbProvider);
  }

  public static ChapterDao provideChapterDao(PagelessDatabase db) {
    // A null result from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChapterDao(db));
  }
}
