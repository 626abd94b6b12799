package day;

import com.altetix.weather.forecast.live.widget.ui.day.DayListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component, used to inject the fields of DayListActivity.
 */
@InstallIn(
        value = ActivityComponent.class
)
@OriginatingElement(topLevelClass = DayListActivity.class)
@GeneratedEntryPoint
public interface DayListActivityInjector {
    void inject(DayListActivity activity);
}
