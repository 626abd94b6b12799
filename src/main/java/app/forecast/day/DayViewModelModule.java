/*
 * Hilt wiring that makes DayDetailViewModel available from Hilt's view model map.
 * ViewModelKeyModule, installed in the activity-retained component, adds true to the key set under
 * the DayDetailViewModel class key. ViewModelBindingModule, installed in the view model component,
 * binds the injected DayDetailViewModel into the map under that same key.
 */
package app.forecast.day;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = DayDetailViewModel.class
)
public final class DayViewModelModule {

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {
        /**
         * This key must match the one on bindFactory so Hilt pairs the key-set entry with the view
         * model binding.
         */
        @LazyClassKey(DayDetailViewModel.class)
        @IntoMap
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean provideKeyEnabled() {
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class ViewModelBindingModule {
        @LazyClassKey(DayDetailViewModel.class)
        @Binds
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel bindFactory(
                DayDetailViewModel viewModel);
    }
}
