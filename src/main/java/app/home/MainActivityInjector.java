/*
 * Hilt entry point in the activity component; its inject method fills the injected members of a
 * MainActivity instance from that activity's component.
 */
package app.home;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = MainActivity.class
)
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
