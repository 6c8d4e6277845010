package live.pageless.mobile.ui.book;

public final class BookmarkPreviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Name of the class used as the lazy map key
  public static String lazyClassKeyName = "live.pageless.mobile.ui.book.BookmarkPreviewViewModel";

  /**
   * Keeps BookmarkPreviewViewModel referenced so the string key above still names it.
   */
  static BookmarkPreviewViewModel keepFieldType = null;
}
