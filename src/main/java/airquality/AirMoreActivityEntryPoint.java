/*
 * Hilt entry point in the activity component; the generated activity component implements inject,
 * which fills the injected members of an AirMoreActivity instance.
 */
package airquality;

import com.altetix.weather.forecast.live.widget.ui.aqi.AirMoreActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = AirMoreActivity.class)
@GeneratedEntryPoint
public interface AirMoreActivityEntryPoint {
    /**
     * Injects dependencies into the activity.
     */
    void inject(AirMoreActivity airFragment);
}
