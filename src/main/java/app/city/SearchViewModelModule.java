/*
 * Registers SearchViewModel with Hilt's view model support: one module binds the class into the
 * view model map, and the other marks its class key as present in the key set.
 */
package app.city;

import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;

@OriginatingElement(topLevelClass = SearchViewModel.class)
public final class SearchViewModelModule {

  /**
   * SearchViewModel 的 ViewModel 绑定模块
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class SearchViewModelBindingModule {

    /**
     * Puts the injected SearchViewModel into the ViewModelComponent map under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SearchViewModel.class)
    public abstract ViewModel bindSearchViewModel(SearchViewModel searchViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SearchViewModelKeyModule {

    /**
     * Adds SearchViewModel's class key to the key set with value true in the activity-retained
     * component.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SearchViewModel.class)
    public static boolean provideSearchViewModelEnabled() {
      return true;
    }
  }
}
