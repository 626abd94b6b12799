package app.home;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@q9.a_2(
        topLevelClass = WeatherViewModel.class
)
public final class AirModule {
    @z8.h_2
    @b9.e_2(d9.f_2.class)
    public abstract static class AirBindsModule {
        @ha.d_2
        @ha.f_2(WeatherViewModel.class)
        @z8.a_2
        @HiltViewModelMap
        public abstract ViewModel bindFactory(WeatherViewModel factory);
    }

    @z8.h_2
    @b9.e_2(d9.b_2.class)
    public static final class AirProvidesModule {
        @ha.d_2
        @ha.f_2(WeatherViewModel.class)
        @z8.i_2
        @HiltViewModelMap.KeySet
        public static boolean provideIsEnabled() {
            // Adds WeatherViewModel's key to HiltViewModelMap.KeySet; the value is always true.
            return true;
        }
    }
}
