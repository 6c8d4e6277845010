/*
 * Holds ConnectionStatusViewModel's fully qualified class name as a string, for BindsModule's lazy
 * class key.
 */
package live.pageless.mobile.ui.components;

public final class ConnectionStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConnectionStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "live.pageless.mobile.ui.components.ConnectionStatusViewModel";
}
