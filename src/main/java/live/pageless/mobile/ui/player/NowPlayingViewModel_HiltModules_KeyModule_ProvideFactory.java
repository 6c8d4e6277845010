/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance,
 * and get boxes the constant.
 */
package live.pageless.mobile.ui.player;

import dagger.internal.Factory;

public final class NowPlayingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NowPlayingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NowPlayingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: JVM class initialization creates INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final NowPlayingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NowPlayingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
