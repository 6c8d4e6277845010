/*
 * Lets Dagger create SyncWorker instances from a runtime Context and WorkerParameters.
 */
package live.pageless.mobile.data.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncWorker_AssistedFactory extends WorkerAssistedFactory<SyncWorker> {
}
