/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance,
 * and get boxes the constant.
 */
package live.pageless.mobile.ui.player;

import dagger.internal.Factory;

public final class MiniPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MiniPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MiniPlayerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: JVM class initialization creates INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final MiniPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiniPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
