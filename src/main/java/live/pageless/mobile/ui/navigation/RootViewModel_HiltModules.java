/*
 * Registers RootViewModel with Hilt's ViewModel lookup through two map entries keyed by the same
 * class. BindsModule, in the ViewModel component, contributes the concrete instance as a
 * ViewModel. KeyModule, in the activity-retained component, adds the class to the key set.
 */
package live.pageless.mobile.ui.navigation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RootViewModel_HiltModules {
  private RootViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        RootViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(RootViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        RootViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The Boolean is constant. What this adds is the class key in the key-set map.
      return true;
    }
  }
}
