package live.pageless.mobile.ui.book;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookDetailViewModel_HiltModules {
  private BookDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts BookDetailViewModel into the ViewModel map under its class, so it can be looked up by
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BookDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookDetailViewModel input);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks BookDetailViewModel's class as a key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BookDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
