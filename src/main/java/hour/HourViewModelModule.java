/*
 * Registers HourListViewModel with Hilt's view-model lookup in two halves. KeyModule puts its
 * class key into the key set in the activity-retained component. BindsModule maps the same key to
 * the injected instance in the view-model component.
 */
package hour;

import androidx.lifecycle.ViewModel;

import com.altetix.weather.forecast.live.widget.ui.hour.HourListViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = HourListViewModel.class
)
public final class HourViewModelModule {

    /**
     * Adds HourListViewModel's class key to Hilt's key set.
     */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @LazyClassKey(HourListViewModel.class)
        @IntoMap
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean provideKeyEnabled() {
            // The entry's value is always true; what counts is that the key is present.
            return true;
        }
    }

    /**
     * Maps the class key to the injected instance inside ViewModelComponent.
     */
    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        /**
         * Dagger supplies HourListViewModel from its own binding; this method only exposes it as a
         * ViewModel under the class key.
         */
        @LazyClassKey(HourListViewModel.class)
        @Binds
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel bindFactory(HourListViewModel viewModel);
    }
}
