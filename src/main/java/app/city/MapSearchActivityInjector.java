/*
 * Hilt entry point in the activity component that injects the members of a MapSearchActivity.
 */
package app.city;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;

import com.altetix.weather.forecast.live.widget.ui.city.MapSearchActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MapSearchActivity.class)
@GeneratedEntryPoint
public interface MapSearchActivityInjector {
    /**
     * Receives the activity whose injected fields are to be set.
     */
    void inject(MapSearchActivity injectedActivity);
}
