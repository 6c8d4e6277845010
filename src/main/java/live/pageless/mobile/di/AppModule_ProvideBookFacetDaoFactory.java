/*
 * Supplies BookFacetDao by taking the database from its provider and asking AppModule for the DAO.
 * get resolves the database again on each call and stores nothing.
 */
package live.pageless.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.pageless.mobile.data.local.BookFacetDao;
import live.pageless.mobile.data.local.PagelessDatabase;

public final class AppModule_ProvideBookFacetDaoFactory implements Factory<BookFacetDao> {
  private final Provider<PagelessDatabase> dbProvider;

  public AppModule_ProvideBookFacetDaoFactory(Provider<PagelessDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BookFacetDao get() {
    return provideBookFacetDao(dbProvider.get());
  }

  public static AppModule_ProvideBookFacetDaoFactory create(
      Provider<PagelessDatabase> dbProvider) {
    return new AppModule_ProvideBookFacetDaoFactory(dbProvider);
  }

  public static BookFacetDao provideBookFacetDao(PagelessDatabase db) {
    // Throws a NullPointerException if the module method returns null, so a null DAO never reaches
    // consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBookFacetDao(db));
  }
}
