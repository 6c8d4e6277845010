/*
 * Lets a component inject MainActivity; ActivityC implements this interface.
 */
package live.pageless.mobile;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
