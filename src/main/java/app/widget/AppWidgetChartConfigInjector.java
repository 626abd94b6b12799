/*
 * Hilt entry point, installed in ActivityComponent, through which AppWidgetChartConfigActivity
 * receives its injected members.
 */
package app.widget;

import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetChartConfigActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppWidgetChartConfigActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppWidgetChartConfigInjector {
  /**
   * Takes the live activity instance and fills its injected fields from the activity's component,
   * before they are used.
   */
  void inject(AppWidgetChartConfigActivity activity);
}
