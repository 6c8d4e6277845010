/*
 * Builds AudioDownloader instances for the Dagger graph from providers of a Context, an
 * OkHttpClient and a SessionStore. The providers are stored when the factory is created and are
 * read only when get runs. Each get call resolves all three again and passes the results to the
 * AudioDownloader constructor through newInstance.
 */
package live.pageless.mobile.data.download;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import live.pageless.mobile.data.local.SessionStore;

import okhttp3.OkHttpClient;

public final class AudioDownloader_Factory implements Factory<AudioDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public AudioDownloader_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<SessionStore> sessionStoreProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public AudioDownloader get() {
    // Nothing is cached here, so whether repeated calls share the same client or store depends
    // only on the providers.
    return newInstance(contextProvider.get(), clientProvider.get(), sessionStoreProvider.get());
  }

  public static AudioDownloader_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider, Provider<SessionStore> sessionStoreProvider) {
    return new AudioDownloader_Factory(contextProvider, clientProvider, sessionStoreProvider);
  }

  public static AudioDownloader newInstance(Context context, OkHttpClient client,
      SessionStore sessionStore) {
    return new AudioDownloader(context, client, sessionStore);
  }
}
