/*
 * Adds BookDetailViewModel to Hilt's view-model map in two places. BindsModule, in the view-model
 * component, binds the injected instance as a ViewModel under its lazy class key. KeyModule, in
 * the activity-retained component, adds that same key to the key set. The two must use the same
 * class, or the key set and the instance map will not match.
 */
package live.pageless.mobile.ui.book;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookDetailViewModel_HiltModules {
  /**
   * Private constructor, so the class can't be instantiated; it only holds the two modules.
   */
  private BookDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookDetailViewModel input);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks that the key is present.
      return true;
    }
  }
}
