/*
 * Creates DownloadWorker instances that need both runtime values and graph dependencies. The
 * Context and WorkerParameters exist only when WorkManager starts a job, so get takes them as
 * arguments. The AudioDownloader, CoverCache, DownloadDao and LibraryRepository come from
 * providers held since construction. Unlike the other factories, this one implements no Factory
 * interface, because its get needs those two arguments.
 */
package live.pageless.mobile.data.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import live.pageless.mobile.data.local.DownloadDao;
import live.pageless.mobile.data.repository.LibraryRepository;

public final class DownloadWorker_Factory {
  private final Provider<AudioDownloader> downloaderProvider;

  private final Provider<CoverCache> coverCacheProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public DownloadWorker_Factory(Provider<AudioDownloader> downloaderProvider,
      Provider<CoverCache> coverCacheProvider, Provider<DownloadDao> downloadDaoProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    this.downloaderProvider = downloaderProvider;
    this.coverCacheProvider = coverCacheProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  /**
   * Each call resolves all four providers anew and yields a new worker. The two arguments are
   * passed through unchanged ahead of the injected dependencies, matching the order of the
   * DownloadWorker constructor.
   */
  public DownloadWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, downloaderProvider.get(), coverCacheProvider.get(), downloadDaoProvider.get(), libraryRepositoryProvider.get());
  }

  public static DownloadWorker_Factory create(Provider<AudioDownloader> downloaderProvider,
      Provider<CoverCache> coverCacheProvider, Provider<DownloadDao> downloadDaoProvider,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    return new DownloadWorker_Factory(downloaderProvider, coverCacheProvider, downloadDaoProvider, libraryRepositoryProvider);
  }

  public static DownloadWorker newInstance(Context appContext, WorkerParameters params,
      AudioDownloader downloader, CoverCache coverCache, DownloadDao downloadDao,
      LibraryRepository libraryRepository) {
    return new DownloadWorker(appContext, params, downloader, coverCache, downloadDao, libraryRepository);
  }
}
