/*
 * Wraps KeyModule.provide as a Factory of Boolean, so get always returns true as a boxed value.
 * create returns one shared instance, since the factory has no state.
 */
package live.pageless.mobile.ui.book;

import dagger.internal.Factory;

public final class BookHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE. JVM class
   * initialization then builds the single instance exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final BookHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
