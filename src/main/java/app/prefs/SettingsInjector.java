/*
 * Hilt entry point installed in the activity component; it declares the member-injection method
 * Hilt calls to fill the injected fields of a SettingsActivity.
 */
package app.prefs;

import com.altetix.weather.forecast.live.widget.ui.setting.SettingsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingsInjector {
    void injectSettingsActivity(SettingsActivity activity);
}
