package live.pageless.mobile.ui.navigation;

/**
 * The string must equal RootViewModel's qualified name; update it on rename.
 */
public final class RootViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "live.pageless.mobile.ui.navigation.RootViewModel";

  // Keeps a reference to the key class type.
  static RootViewModel keepFieldType;
}
