/*
 * Hilt entry point, installed in ActivityComponent, through which AppWidgetConfigCityListActivity
 * receives its injected members.
 */
package app.widget;

import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetConfigCityListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppWidgetConfigCityListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppWidgetConfigCityListInjector {
  /**
   * Takes the live activity instance and fills its injected fields from the activity's component,
   * before they are used by it.
   */
  void inject(AppWidgetConfigCityListActivity activity);
}
