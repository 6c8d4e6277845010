/*
 * Registers AccountViewModel in Hilt's view-model map through two modules. BindsModule, installed
 * in the view-model component, maps the class key to the injected instance as a ViewModel.
 * KeyModule, installed in the activity-retained component, adds the same key to the key set. Both
 * use lazy class keys, which identify the class by its name string.
 */
package live.pageless.mobile.ui.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountViewModel_HiltModules {
  /**
   * Private constructor, so the class can't be instantiated; it only groups the nested modules.
   */
  private AccountViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountViewModel input);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; only the presence of the key in the set matters.
      return true;
    }
  }
}
