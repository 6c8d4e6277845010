/*
 * Stores the view model's qualified class name as the string key for the key-module set entry.
 */
package live.pageless.mobile.ui.playlists;

public final class PlaylistDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PlaylistDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "live.pageless.mobile.ui.playlists.PlaylistDetailViewModel";
}
