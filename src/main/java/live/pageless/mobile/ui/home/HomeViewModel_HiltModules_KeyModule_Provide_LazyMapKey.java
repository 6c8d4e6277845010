/*
 * Holds HomeViewModel's fully qualified class name as a string, for KeyModule's lazy class key.
 */
package live.pageless.mobile.ui.home;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "live.pageless.mobile.ui.home.HomeViewModel";
}
