/*
 * Lets a component inject PagelessApp; SingletonC implements this interface.
 */
package live.pageless.mobile;

public interface PagelessApp_GeneratedInjector {
  void injectPagelessApp(PagelessApp application);
}
