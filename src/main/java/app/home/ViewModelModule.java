/*
 * Hilt modules that register WeatherViewModel2 under its lazy class key. One adds the class to the
 * key set of Hilt-created view models in the activity-retained component; the other binds the
 * injected instance into the view-model map in the view-model component.
 */
package app.home;

import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.LazyClassKey;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.InstallIn;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = WeatherViewModel2.class
)
public final class ViewModelModule {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelProvidesModule {
    @IntoMap
    @LazyClassKey(WeatherViewModel2.class)
    @dagger.Provides
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // The value is a constant marker; the class key entry is what registers the view model.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindsModule {
    @IntoMap
    @LazyClassKey(WeatherViewModel2.class)
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WeatherViewModel2 vm);
  }
}
