package live.pageless.mobile.ui.player;

/**
 * The string must equal MiniPlayerViewModel's qualified name; update it on rename.
 */
public final class MiniPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "live.pageless.mobile.ui.player.MiniPlayerViewModel";

  // Keeps a reference to the key class type.
  static MiniPlayerViewModel keepFieldType;
}
