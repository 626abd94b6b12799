/*
 * Two Hilt modules register LocateViewModel. One binds it into the Hilt ViewModel map under its
 * class key in ViewModelComponent. The other adds its class with the value true to the key set in
 * ActivityRetainedComponent.
 */
package app.widget;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@OriginatingElement(
    topLevelClass = LocateViewModel.class
)
public final class ViewModelModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @ClassKey(LocateViewModel.class)
    public abstract ViewModel bindViewModel(LocateViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FlagModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @ClassKey(LocateViewModel.class)
    public static boolean provideEnabled() {
      // Fixed true; the entry's key, LocateViewModel's class, is what the set records.
      return true;
    }
  }
}
