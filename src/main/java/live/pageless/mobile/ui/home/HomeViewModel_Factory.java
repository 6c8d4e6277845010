/*
 * Builds HomeViewModel instances for Dagger from four repository providers: home, download, auth
 * and library. The constructor only stores the providers, so no repository is resolved until get()
 * runs. Each get() resolves all four providers in that order and passes them to newInstance, which
 * calls the HomeViewModel constructor. create() is the static way to build the factory from the
 * same four providers.
 */
package live.pageless.mobile.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.repository.AuthRepository;
import live.pageless.mobile.data.repository.DownloadRepository;
import live.pageless.mobile.data.repository.HomeRepository;
import live.pageless.mobile.data.repository.LibraryRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public HomeViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The argument order must stay aligned with newInstance. All four parameters have different
    // types, so a reordering that does not match fails to compile rather than swapping values.
    return newInstance(homeRepositoryProvider.get(), downloadRepositoryProvider.get(), authRepositoryProvider.get(), libraryRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    return new HomeViewModel_Factory(homeRepositoryProvider, downloadRepositoryProvider, authRepositoryProvider, libraryRepositoryProvider);
  }

  /**
   * This is static, so callers that already hold all four resolved repositories can build the view
   * model without going through any Provider.
   */
  public static HomeViewModel newInstance(HomeRepository homeRepository,
      DownloadRepository downloadRepository, AuthRepository authRepository,
      LibraryRepository libraryRepository) {
    return new HomeViewModel(homeRepository, downloadRepository, authRepository, libraryRepository);
  }
}
