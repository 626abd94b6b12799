/*
 * Hilt entry point, installed in ActivityComponent, through which AppWidget21ConfigActivity
 * receives its injected members.
 */
package app.widget;

import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget21ConfigActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppWidget21ConfigActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppWidget21ConfigInjector {
  /**
   * Takes the live activity instance and fills its injected fields from the activity's component.
   */
  void inject(AppWidget21ConfigActivity activity);
}
