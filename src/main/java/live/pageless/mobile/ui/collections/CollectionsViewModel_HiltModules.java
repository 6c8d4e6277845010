/*
 * Registers CollectionsViewModel with Hilt's view model lookup under one lazy class key.
 * BindsModule is installed in the ViewModelComponent and maps that key to the injected instance in
 * the HiltViewModelMap. KeyModule is installed in the ActivityRetainedComponent and places the
 * same key in the KeySet with a true value, so the key is known at activity-retained scope.
 */
package live.pageless.mobile.ui.collections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollectionsViewModel_HiltModules {
  private CollectionsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        CollectionsViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(CollectionsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        CollectionsViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
