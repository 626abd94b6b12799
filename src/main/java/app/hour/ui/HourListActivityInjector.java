/*
 * Declares the activity-component entry point through which a HourListActivity receives member
 * injection; the component generated for activities implements it.
 */
package app.hour.ui;

import com.altetix.weather.forecast.live.widget.ui.hour.HourListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
        value = ActivityComponent.class
)
@OriginatingElement(topLevelClass = HourListActivity.class)
@GeneratedEntryPoint
public interface HourListActivityInjector {
    void injectHourListActivity(HourListActivity hourListActivity);
}
