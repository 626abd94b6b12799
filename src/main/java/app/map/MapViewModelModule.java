package app.map;

import androidx.lifecycle.ViewModel;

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

/**
 * Hilt modules that register {@code MapFirstShowViewModel} as a Hilt view model.
 */
@OriginatingElement(topLevelClass = MapFirstShowViewModel.class)
public final class MapViewModelModule {

    /**
     * Binds the view model as the ViewModel type in a map keyed by its class. The instance is
     * created only when that key is looked up.
     */
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {

        /**
         * Binds {@code MapFirstShowViewModel} into the {@code ViewModel} map
         * of the {@code ViewModelComponent}.
         */
        @Binds
        @IntoMap
        @LazyClassKey(MapFirstShowViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindMapViewModel(
                MapFirstShowViewModel viewModel);
    }

    /**
     * Adds {@code MapFirstShowViewModel} to the key set of Hilt view models.
     */
    @Module
    @InstallIn(
            ActivityRetainedComponent.class)
    public static final class FlagProvider {
        @Provides
        @IntoMap
        @LazyClassKey(MapFirstShowViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // The entry under the class key is what lists the view model in the key set. The value
            // is always true.
            return true;
        }
    }
}
