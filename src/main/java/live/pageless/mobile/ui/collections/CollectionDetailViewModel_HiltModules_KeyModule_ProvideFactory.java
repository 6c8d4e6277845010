/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean whose value is always true. create()
 * hands out one shared instance from a nested holder class, which Java initialises on first
 * access. This works because the factory keeps no state.
 */
package live.pageless.mobile.ui.collections;

import dagger.internal.Factory;

public final class CollectionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollectionDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollectionDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CollectionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
