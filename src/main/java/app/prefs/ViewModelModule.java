/*
 * Two Hilt modules work together so SettingsViewModel can be created through Hilt: one lists its
 * class as a known view-model key, the other tells the view model component how to supply it.
 */
package app.prefs;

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
 * Hilt modules that register SettingsViewModel in the view model maps.
 */
@OriginatingElement(
        topLevelClass = SettingsViewModel.class
)
public final class ViewModelModule {

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ProvideModule {

        /**
         * Adds true under the SettingsViewModel class key to the KeySet map in the
         * activity-retained component; only the presence of the key matters.
         */
        @IntoMap
        @LazyClassKey(SettingsViewModel.class)
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {

        /**
         * Lets the injected SettingsViewModel be returned wherever a ViewModel is looked up by
         * this class key in the view model component.
         */
        @IntoMap
        @LazyClassKey(SettingsViewModel.class)
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SettingsViewModel vm);
    }
}
