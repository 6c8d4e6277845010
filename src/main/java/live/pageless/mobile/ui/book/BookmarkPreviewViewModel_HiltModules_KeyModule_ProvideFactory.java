/*
 * Turns KeyModule.provide into a stateless Factory of Boolean whose get always yields true, boxed.
 * Because the factory has no state, create hands out a single shared instance.
 */
package live.pageless.mobile.ui.book;

import dagger.internal.Factory;

public final class BookmarkPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookmarkPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookmarkPreviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created lazily when create first reads it. JVM class initialization makes that
   * creation happen once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final BookmarkPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarkPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
