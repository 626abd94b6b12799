/*
 * Hilt entry point, installed in ActivityComponent, through which AppWidget41ConfigActivity
 * receives its injected members.
 */
package app.widget;

import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget41ConfigActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppWidget41ConfigActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppWidget41ConfigInjector {
  /**
   * Takes the live activity instance and fills its injected fields from the activity's component.
   */
  void inject(AppWidget41ConfigActivity activity);
}
