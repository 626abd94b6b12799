/*
 * Hilt entry point, installed in ActivityComponent, through which AppWidget42ConfigActivity
 * receives its injected members.
 */
package app.widget;

import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget42ConfigActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppWidget42ConfigActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppWidget42ConfigInjector {
  /**
   * Takes the live activity instance and fills its injected fields from the activity's component.
   */
  void inject(AppWidget42ConfigActivity activity);
}
