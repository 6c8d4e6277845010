/*
 * Registers CollectionDetailViewModel with Hilt's view model lookup through two Dagger modules
 * that share one lazy class key. BindsModule is installed in the ViewModelComponent and puts the
 * injected instance into the HiltViewModelMap as a ViewModel. KeyModule is installed in the
 * ActivityRetainedComponent and adds the same key to the KeySet with a true marker, so the key can
 * be checked before any view model component exists.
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

public final class CollectionDetailViewModel_HiltModules {
  private CollectionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        CollectionDetailViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(CollectionDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        CollectionDetailViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
