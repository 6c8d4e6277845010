/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean that always returns true. Because the
 * factory has no state, create() returns one shared instance, built on first access to the nested
 * holder class.
 */
package live.pageless.mobile.ui.components;

import dagger.internal.Factory;

public final class ConnectionStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConnectionStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConnectionStatusViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ConnectionStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectionStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
