/*
 * Supplies SessionStore from an Android Context. get resolves the context provider and passes it
 * to AppModule.INSTANCE, which builds the store. Nothing is kept between calls, so each get asks
 * the module again.
 */
package live.pageless.mobile.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.pageless.mobile.data.local.SessionStore;

public final class AppModule_ProvideSessionStoreFactory implements Factory<SessionStore> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSessionStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionStore get() {
    return provideSessionStore(contextProvider.get());
  }

  public static AppModule_ProvideSessionStoreFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSessionStoreFactory(contextProvider);
  }

  public static SessionStore provideSessionStore(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionStore(context));
  }
}
