/*
 * Creates SeriesViewModel objects for Dagger from a series provider and an auth provider stored at
 * construction. get() resolves both and forwards them to newInstance, which calls the constructor.
 * create builds a new factory around the two providers.
 */
package live.pageless.mobile.ui.series;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.SeriesRepository;

public final class SeriesViewModel_Factory implements Factory<SeriesViewModel> {
  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SeriesViewModel_Factory(Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SeriesViewModel get() {
    // The series repository is fetched before the auth repository, matching the constructor order,
    // and each call yields a new view model.
    return newInstance(seriesRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static SeriesViewModel_Factory create(
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SeriesViewModel_Factory(seriesRepositoryProvider, authRepositoryProvider);
  }

  public static SeriesViewModel newInstance(SeriesRepository seriesRepository,
      AuthRepository authRepository) {
    return new SeriesViewModel(seriesRepository, authRepository);
  }
}
