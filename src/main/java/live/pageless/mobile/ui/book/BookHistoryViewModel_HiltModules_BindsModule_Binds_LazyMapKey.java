package live.pageless.mobile.ui.book;

public final class BookHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Name of the class used as the lazy map key
  public static String lazyClassKeyName = "live.pageless.mobile.ui.book.BookHistoryViewModel";

  /**
   * Keeps BookHistoryViewModel referenced so the string key above still names it.
   */
  static BookHistoryViewModel keepFieldType = null;
}
