package live.pageless.mobile.ui.library;

/**
 * The string must equal LibraryViewModel's qualified name; update it on rename.
 */
public final class LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "live.pageless.mobile.ui.library.LibraryViewModel";

  // Keeps a reference to the key class type.
  static LibraryViewModel keepFieldType;
}
