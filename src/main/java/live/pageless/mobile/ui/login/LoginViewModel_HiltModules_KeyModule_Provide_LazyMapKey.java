package live.pageless.mobile.ui.login;

/**
 * The string must equal LoginViewModel's qualified name; update it on rename.
 */
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "live.pageless.mobile.ui.login.LoginViewModel";

  // Keeps a reference to the key class type.
  static LoginViewModel keepFieldType;
}
