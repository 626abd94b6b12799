/*
 * Registers WeatherViewModel with Hilt's view model lookup. One module binds it into the ViewModel
 * map of the view model component. The other adds its class key to the key set held in the
 * activity-retained component.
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
        topLevelClass = WeatherViewModel.class
)
public final class AirModule {
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class AirBindsModule {
        @IntoMap
        @LazyClassKey(WeatherViewModel.class)
        @dagger.Binds
        @HiltViewModelMap
        public abstract ViewModel bindFactory(WeatherViewModel factory);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class AirProvidesModule {
        @IntoMap
        @LazyClassKey(WeatherViewModel.class)
        @dagger.Provides
        @HiltViewModelMap.KeySet
        public static boolean provideIsEnabled() {
            // The value is constant; the key being present in the set is what marks the class as a
            // Hilt view model.
            return true;
        }
    }
}
