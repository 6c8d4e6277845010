/*
 * Holds CollectionDetailViewModel's fully qualified class name as a string, for BindsModule's lazy
 * class key.
 */
package live.pageless.mobile.ui.collections;

public final class CollectionDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CollectionDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "live.pageless.mobile.ui.collections.CollectionDetailViewModel";
}
