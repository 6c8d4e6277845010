/*
 * Lets Hilt's worker factory build DownloadWorker from a runtime Context and WorkerParameters.
 */
package live.pageless.mobile.data.download;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadWorker_AssistedFactory extends WorkerAssistedFactory<DownloadWorker> {
}
