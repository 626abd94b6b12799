package alarm;

import com.altetix.weather.forecast.live.widget.ui.alarm.AlarmActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component, used to inject the fields of AlarmActivity.
 */
@InstallIn(
        value = ActivityComponent.class
)
@OriginatingElement(topLevelClass = AlarmActivity.class)
@GeneratedEntryPoint
public interface AlarmActivityInjector {
    void inject(AlarmActivity activity);
}
