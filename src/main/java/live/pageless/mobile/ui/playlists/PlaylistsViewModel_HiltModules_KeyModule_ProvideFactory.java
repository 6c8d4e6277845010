/*
 * Exposes KeyModule's boolean to Dagger. get() boxes what provide() returns, and provide() calls
 * KeyModule.provide(). The stateless factory is shared through a nested holder class and created
 * on first use of create().
 */
package live.pageless.mobile.ui.playlists;

import dagger.internal.Factory;

public final class PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlaylistsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaylistsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
