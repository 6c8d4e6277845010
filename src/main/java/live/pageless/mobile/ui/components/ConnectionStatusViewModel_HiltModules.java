/*
 * Registers ConnectionStatusViewModel with Hilt's view model lookup through two modules keyed by
 * the same lazy class key. BindsModule is installed in the ViewModelComponent and puts the
 * injected instance into the HiltViewModelMap. KeyModule is installed in the
 * ActivityRetainedComponent and adds the key to the KeySet with a true marker, so the key is
 * visible outside the view model component.
 */
package live.pageless.mobile.ui.components;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConnectionStatusViewModel_HiltModules {
  private ConnectionStatusViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ConnectionStatusViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ConnectionStatusViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ConnectionStatusViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
