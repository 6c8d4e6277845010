/*
 * Fills PagelessApp's worker factory, HTTP client and sync scheduler fields from three Dagger
 * providers. Each injectMembers call reads every provider once and assigns the fields in a fixed
 * order through the static setters.
 */
package live.pageless.mobile;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import live.pageless.mobile.data.sync.SyncScheduler;

import okhttp3.OkHttpClient;

public final class PagelessApp_MembersInjector implements MembersInjector<PagelessApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SyncScheduler> syncSchedulerProvider;

  public PagelessApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SyncScheduler> syncSchedulerProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
  }

  public static MembersInjector<PagelessApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SyncScheduler> syncSchedulerProvider) {
    return new PagelessApp_MembersInjector(workerFactoryProvider, okHttpClientProvider, syncSchedulerProvider);
  }

  @Override
  public void injectMembers(PagelessApp instance) {
    // Every call does a fresh get on each provider. Whether that returns a shared instance depends
    // on the binding's scope, not on this class.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectSyncScheduler(instance, syncSchedulerProvider.get());
  }

  /**
   * Because these are direct field writes, the fields on PagelessApp cannot be private. The static
   * setters let other code inject a single field on its own.
   */
  public static void injectWorkerFactory(PagelessApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectOkHttpClient(PagelessApp instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectSyncScheduler(PagelessApp instance, SyncScheduler syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }
}
