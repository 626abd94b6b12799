/*
 * Registers AirQualityViewModel with Hilt's view-model lookup in two parts. One binds the injected
 * instance into the ViewModel map under a lazy class key. The other adds the same key to the key
 * set that marks which classes are Hilt view models.
 */
package airquality;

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

@OriginatingElement(topLevelClass = AirQualityViewModel.class)
public final class AirQualityHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindingModule {
    @IntoMap
    @LazyClassKey(AirQualityViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AirQualityViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class EnabledModule {
    @IntoMap
    @LazyClassKey(AirQualityViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The boolean only marks the key's presence in the key set, so its value is fixed.
      return true;
    }
  }
}
