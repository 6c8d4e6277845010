package live.pageless.mobile.ui.settings;

/**
 * Must equal SettingsViewModel's fully qualified name; update it if the class moves.
 */
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A {@link String} representation of the lazy class key.
   */
  public static String lazyClassKeyName = "live.pageless.mobile.ui.settings.SettingsViewModel";

  /**
   * Keeps a reference to the key class so its type is retained.
   */
  static SettingsViewModel keepFieldType = null;
}
