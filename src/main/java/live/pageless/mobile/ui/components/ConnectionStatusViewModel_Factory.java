/*
 * Builds ConnectionStatusViewModel instances for Dagger from a single repository provider. The
 * constructor only stores that provider. Each get() resolves it and calls newInstance, so every
 * call yields a new view model. create() and newInstance are static entry points, taking a
 * Provider and a resolved repository respectively.
 */
package live.pageless.mobile.ui.components;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.repository.ConnectionStatusRepository;

public final class ConnectionStatusViewModel_Factory implements Factory<ConnectionStatusViewModel> {
  private final Provider<ConnectionStatusRepository> repositoryProvider;

  public ConnectionStatusViewModel_Factory(
      Provider<ConnectionStatusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConnectionStatusViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConnectionStatusViewModel_Factory create(
      Provider<ConnectionStatusRepository> repositoryProvider) {
    return new ConnectionStatusViewModel_Factory(repositoryProvider);
  }

  public static ConnectionStatusViewModel newInstance(ConnectionStatusRepository repository) {
    return new ConnectionStatusViewModel(repository);
  }
}
