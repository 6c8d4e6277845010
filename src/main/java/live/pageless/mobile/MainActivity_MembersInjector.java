/*
 * Sets MainActivity's PlayerSettingsStore from a provider. Each injectMembers call asks the
 * provider once and hands the value to the static setter, which other code may also call directly.
 */
package live.pageless.mobile;

import dagger.MembersInjector;

import javax.inject.Provider;

import live.pageless.mobile.data.local.PlayerSettingsStore;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PlayerSettingsStore> playerSettingsStoreProvider;

  public MainActivity_MembersInjector(Provider<PlayerSettingsStore> playerSettingsStoreProvider) {
    this.playerSettingsStoreProvider = playerSettingsStoreProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PlayerSettingsStore> playerSettingsStoreProvider) {
    return new MainActivity_MembersInjector(playerSettingsStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPlayerSettingsStore(instance, playerSettingsStoreProvider.get());
  }

  public static void injectPlayerSettingsStore(MainActivity instance,
      PlayerSettingsStore playerSettingsStore) {
    // This is a plain field write, so the field must be visible within this package. It is filled
    // only after the activity object exists, never in its constructor.
    instance.playerSettingsStore = playerSettingsStore;
  }
}
