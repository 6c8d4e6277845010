/*
 * Holds CollectionsViewModel's fully qualified class name as a string, for KeyModule's lazy class
 * key.
 */
package live.pageless.mobile.ui.collections;

public final class CollectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CollectionsViewModel keepFieldType;

  public static String lazyClassKeyName = "live.pageless.mobile.ui.collections.CollectionsViewModel";
}
