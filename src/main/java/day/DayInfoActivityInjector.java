package day;

import com.altetix.weather.forecast.live.widget.ui.day.DayInfoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component, used to inject the fields of DayInfoActivity.
 */
@InstallIn(
        value = ActivityComponent.class
)
@OriginatingElement(topLevelClass = DayInfoActivity.class)
@GeneratedEntryPoint
public interface DayInfoActivityInjector {
    void inject(DayInfoActivity activity);
}
