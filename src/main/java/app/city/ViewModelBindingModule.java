/*
 * Registers MapSearchViewModel with Hilt through two nested modules. One adds its class to the key
 * set installed in the activity-retained component; the other binds the view model into the map
 * held by the view-model component, keyed by the same class.
 */
package app.city;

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

@OriginatingElement(topLevelClass = MapSearchViewModel.class)
public final class ViewModelBindingModule {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    @IntoMap
    @LazyClassKey(MapSearchViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The map value is only a presence marker; the class key is what the key set records.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindsModule {
    /**
     * Binds reuses the injected constructor of MapSearchViewModel, exposing the instance as a
     * plain ViewModel under its class key.
     */
    @IntoMap
    @LazyClassKey(MapSearchViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MapSearchViewModel mapSearchViewModel);
  }
}
