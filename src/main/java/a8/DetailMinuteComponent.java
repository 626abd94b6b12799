package a8;

import com.altetix.weather.forecast.live.widget.ui.minute.DetailMinuteActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component, used to inject the fields of DetailMinuteActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = DetailMinuteActivity.class)
@GeneratedEntryPoint
public interface DetailMinuteComponent {
    void inject(DetailMinuteActivity activity);
}
