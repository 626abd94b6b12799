/*
 * Declares the entry point, installed in the activity component, through which a HourInfoActivity
 * receives member injection; the component generated for activities implements it.
 */
package app.hour.ui;

import com.altetix.weather.forecast.live.widget.ui.hour.HourInfoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
        value = ActivityComponent.class
)
@OriginatingElement(topLevelClass = HourInfoActivity.class)
@GeneratedEntryPoint
public interface HourInfoActivityInjector {
    void injectHourInfoActivity(HourInfoActivity activity);
}
