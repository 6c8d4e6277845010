/*
 * Registers PlaylistDetailViewModel with Hilt's view model lookup through two Dagger modules that
 * use the same class key. BindsModule lives in ViewModelComponent and maps that key to the view
 * model instance. KeyModule lives in ActivityRetainedComponent and adds the key to a key set.
 * Private constructors stop the holder classes from being instantiated.
 */
package live.pageless.mobile.ui.playlists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlaylistDetailViewModel_HiltModules {
  private PlaylistDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlaylistDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlaylistDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlaylistDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true records only that the key is present in the key set.
      return true;
    }
  }
}
