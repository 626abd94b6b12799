/*
 * Registers CityManagerViewModel with Hilt's view model support: one module binds the class into
 * the view model map, the other marks its class key as present in the key set.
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

@OriginatingElement(topLevelClass = CityManagerViewModel.class)
public final class LocateViewModelModule {

  /**
   * CityManagerViewModel 的 ViewModel 绑定模块
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class LocateViewModelBindingModule {

    /**
     * Puts the injected instance into the ViewModelComponent map under the CityManagerViewModel
     * class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CityManagerViewModel.class)
    public abstract ViewModel bindLocateViewModel(CityManagerViewModel cityManagerViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LocateViewModelKeyModule {

    /**
     * Adds that class key to the key set with value true in the activity-retained component.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CityManagerViewModel.class)
    public static boolean provideEnabled() {
      return true;
    }
  }
}
