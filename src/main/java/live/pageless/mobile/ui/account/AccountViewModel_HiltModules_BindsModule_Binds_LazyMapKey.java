package live.pageless.mobile.ui.account;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Name of the class used as the lazy map key
  public static String lazyClassKeyName = "live.pageless.mobile.ui.account.AccountViewModel";

  /**
   * Keeps AccountViewModel referenced so the string key above still names it.
   */
  static AccountViewModel keepFieldType = null;
}
