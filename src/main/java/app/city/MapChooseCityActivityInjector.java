/*
 * Hilt entry point in the activity component through which a MapChooseCityActivity has its
 * injected fields filled.
 */
package app.city;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;

import com.altetix.weather.forecast.live.widget.ui.city.MapChooseCityActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MapChooseCityActivity.class)
@GeneratedEntryPoint
public interface MapChooseCityActivityInjector {
    /**
     * Takes the activity whose injectable members get their values.
     */
    void inject(MapChooseCityActivity injectedActivity);
}
