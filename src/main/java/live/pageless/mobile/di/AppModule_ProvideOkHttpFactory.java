/*
 * Builds the OkHttpClient from a BaseUrlInterceptor and an AuthInterceptor by resolving both
 * providers and passing them to the AppModule method that assembles the client. How the
 * interceptors are placed inside the client is decided by that module method, not here.
 */
package live.pageless.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.pageless.mobile.data.remote.AuthInterceptor;
import live.pageless.mobile.data.remote.BaseUrlInterceptor;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_ProvideOkHttpFactory(Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The base URL interceptor is resolved before the auth interceptor. Each get resolves both and
    // asks the module for a new client.
    return provideOkHttp(baseUrlInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static AppModule_ProvideOkHttpFactory create(
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new AppModule_ProvideOkHttpFactory(baseUrlInterceptorProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttp(BaseUrlInterceptor baseUrlInterceptor,
      AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttp(baseUrlInterceptor, authInterceptor));
  }
}
