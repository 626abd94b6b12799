/*
 * Hilt entry point, installed in ActivityComponent, through which WidgetAddLocationActivity
 * receives its injected members.
 */
package app.widget;

import com.altetix.weather.forecast.live.widget.ui.widget.WidgetAddLocationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WidgetAddLocationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WidgetAddLocationInjector {
  /**
   * Takes the live activity instance and fills its injected fields from the activity's component.
   */
  void inject(WidgetAddLocationActivity activity);
}
