/*
 * Hilt entry point, installed in ActivityComponent, through which AppWidgetDailyConfigActivity
 * receives its injected members.
 */
package app.widget;

import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetDailyConfigActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppWidgetDailyConfigActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppWidgetDailyConfigInjector {
  /**
   * Takes the live activity instance and fills its injected fields from the activity's component,
   * before they are used.
   */
  void inject(AppWidgetDailyConfigActivity activity);
}
