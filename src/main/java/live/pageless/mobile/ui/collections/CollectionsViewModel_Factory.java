/*
 * Builds CollectionsViewModel instances for Dagger from a collection repository provider and an
 * auth repository provider. The constructor only stores the providers. Each get() resolves both
 * providers and passes the results to newInstance, which calls the view model constructor.
 * create() is the static way to make the factory.
 */
package live.pageless.mobile.ui.collections;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.CollectionRepository;

public final class CollectionsViewModel_Factory implements Factory<CollectionsViewModel> {
  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public CollectionsViewModel_Factory(Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CollectionsViewModel get() {
    // The collection repository is resolved before the auth repository, matching the parameter
    // order of newInstance.
    return newInstance(collectionRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static CollectionsViewModel_Factory create(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new CollectionsViewModel_Factory(collectionRepositoryProvider, authRepositoryProvider);
  }

  public static CollectionsViewModel newInstance(CollectionRepository collectionRepository,
      AuthRepository authRepository) {
    return new CollectionsViewModel(collectionRepository, authRepository);
  }
}
