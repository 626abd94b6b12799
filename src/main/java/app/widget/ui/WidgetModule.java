/*
 * Registers WidgetViewModel with Hilt. The ViewModelComponent module binds the injected instance
 * into the map of view models keyed by class. The ActivityRetainedComponent module adds the same
 * key to the key set that Hilt checks before it creates a view model of that class.
 */
package app.widget.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WidgetViewModel.class
)
public final class WidgetModule {

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class WidgetViewModelBindingModule {

    /**
     * LazyClassKey keys the entry by the class name, so the class need not be loaded to build the
     * map.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @LazyClassKey(WidgetViewModel.class)
    public abstract ViewModel bindWidgetViewModel(WidgetViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class FeatureFlagsModule {

    // Registers WidgetViewModel in the set of Hilt view model keys.
    @HiltViewModelMap.KeySet
    @Provides
    @IntoMap
    @LazyClassKey(WidgetViewModel.class)
    public static boolean provideFeatureEnabled() {
      return true;
    }
  }
}
