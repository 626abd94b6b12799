/*
 * Hilt entry point in the activity component; calling inject hands a MapActivity to the component
 * so that its injected members are filled in.
 */
package app.map;

import com.altetix.weather.forecast.live.widget.ui.map.MapActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MapActivity.class)
@GeneratedEntryPoint
public interface MapActivityInjector {
    void inject(MapActivity mapActivity);
}
