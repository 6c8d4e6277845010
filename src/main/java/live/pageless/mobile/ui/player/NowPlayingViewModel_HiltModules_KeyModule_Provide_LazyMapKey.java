package live.pageless.mobile.ui.player;

/**
 * The string must equal NowPlayingViewModel's qualified name; update it on rename.
 */
public final class NowPlayingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "live.pageless.mobile.ui.player.NowPlayingViewModel";

  // Keeps a reference to the key class type.
  static NowPlayingViewModel keepFieldType;
}
