/*
 * Declares a Hilt entry point installed in ActivityComponent, so the activity component implements
 * it. Its one method fills WidgetListActivity's injected members, and OriginatingElement ties the
 * interface to that class.
 */
package app.widget.ui;

import com.altetix.weather.forecast.live.widget.ui.theme.WidgetListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The Hilt entry point through which Hilt_WidgetListActivity injects WidgetListActivity. */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = WidgetListActivity.class
)
public interface WidgetListComponent {
    void injectWidgetListActivity(WidgetListActivity activity);
}
