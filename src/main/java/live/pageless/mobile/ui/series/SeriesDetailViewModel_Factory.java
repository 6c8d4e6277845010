/*
 * Creates SeriesDetailViewModel objects for Dagger. The three providers, for series, auth and
 * saved state, are captured once in the constructor. Each get() call resolves all three and hands
 * them to newInstance, which invokes the view model constructor. create is the static way to build
 * the factory, and newInstance lets code that already holds the dependencies construct the view
 * model directly.
 */
package live.pageless.mobile.ui.series;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.SeriesRepository;

public final class SeriesDetailViewModel_Factory implements Factory<SeriesDetailViewModel> {
  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SeriesDetailViewModel_Factory(Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SeriesDetailViewModel get() {
    // The argument order here must match newInstance's parameter order: series repository, auth
    // repository, then saved state handle. A new view model is created on every call.
    return newInstance(seriesRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SeriesDetailViewModel_Factory create(
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SeriesDetailViewModel_Factory(seriesRepositoryProvider, authRepositoryProvider, savedStateHandleProvider);
  }

  public static SeriesDetailViewModel newInstance(SeriesRepository seriesRepository,
      AuthRepository authRepository, SavedStateHandle savedStateHandle) {
    return new SeriesDetailViewModel(seriesRepository, authRepository, savedStateHandle);
  }
}
