package weatherhome;

import app.weather.home.HomeChildFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject the fields of HomeChildFragment.
 */
@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = HomeChildFragment.class)
@GeneratedEntryPoint
public interface WeatherHomeInjector {
    void inject(HomeChildFragment fragment);
}
