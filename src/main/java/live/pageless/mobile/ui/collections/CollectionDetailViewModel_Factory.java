/*
 * Builds CollectionDetailViewModel instances for Dagger. The constructor only stores one Provider
 * per dependency, so nothing is resolved until get() runs. Each get() call pulls a value from
 * every provider and passes the three to newInstance, which calls the view model constructor.
 * create() is the static entry point that wraps the providers in a new factory.
 */
package live.pageless.mobile.ui.collections;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.CollectionRepository;

public final class CollectionDetailViewModel_Factory implements Factory<CollectionDetailViewModel> {
  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CollectionDetailViewModel_Factory(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CollectionDetailViewModel get() {
    // Each call builds a separate view model. Providers are read in the same order as the
    // constructor parameters: collection repository, auth repository, saved state handle.
    return newInstance(collectionRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CollectionDetailViewModel_Factory create(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CollectionDetailViewModel_Factory(collectionRepositoryProvider, authRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * This is static, so code that already holds resolved dependencies can build the view model
   * directly, without going through any Provider.
   */
  public static CollectionDetailViewModel newInstance(CollectionRepository collectionRepository,
      AuthRepository authRepository, SavedStateHandle savedStateHandle) {
    return new CollectionDetailViewModel(collectionRepository, authRepository, savedStateHandle);
  }
}
