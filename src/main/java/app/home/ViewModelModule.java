package app.home;

import androidx.lifecycle.y1_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@q9.a_2(
    topLevelClass = WeatherViewModel2.class
)
public final class ViewModelModule {
  @z8.h_2
  @b9.e_2(d9.b_2.class)
  public static final class ViewModelProvidesModule {
    @ha.d_2
    @ha.f_2(WeatherViewModel2.class)
    @z8.i_2
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @z8.h_2
  @b9.e_2(d9.f_2.class)
  public abstract static class ViewModelBindsModule {
    @ha.d_2
    @ha.f_2(WeatherViewModel2.class)
    @z8.a_2
    @HiltViewModelMap
    public abstract y1_2 bindViewModel(WeatherViewModel2 vm);
  }
}
