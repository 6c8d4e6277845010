package live.pageless.mobile.ui.settings;

/**
 * Same key name as the BindsModule entry; both must stay identical.
 */
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A {@link String} representation of the lazy class key.
   */
  public static String lazyClassKeyName = "live.pageless.mobile.ui.settings.SettingsViewModel";

  /**
   * Keeps a reference to the key class so its type is retained.
   */
  static SettingsViewModel keepFieldType = null;
}
