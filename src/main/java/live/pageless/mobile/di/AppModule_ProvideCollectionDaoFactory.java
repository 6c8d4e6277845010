/*
 * Supplies CollectionDao by resolving the database and handing it to the AppModule method. Only
 * the database provider is kept, so each get call resolves it again.
 */
package live.pageless.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.pageless.mobile.data.local.CollectionDao;
import live.pageless.mobile.data.local.PagelessDatabase;

public final class AppModule_ProvideCollectionDaoFactory implements Factory<CollectionDao> {
  private final Provider<PagelessDatabase> dbProvider;

  public AppModule_ProvideCollectionDaoFactory(Provider<PagelessDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CollectionDao get() {
    return provideCollectionDao(dbProvider.get());
  }

  public static AppModule_ProvideCollectionDaoFactory create(
      Provider<PagelessDatabase> dbProvider) {
    return new AppModule_ProvideCollectionDaoFactory(dbProvider);
  }

  public static CollectionDao provideCollectionDao(PagelessDatabase db) {
    // Rejects a null return from the module with a NullPointerException before the DAO is handed
    // out.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCollectionDao(db));
  }
}
