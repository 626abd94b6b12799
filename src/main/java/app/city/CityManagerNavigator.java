/*
 * Hilt entry point installed in the activity component, with one method that takes a
 * CityManagerActivity so that activity is tied to this component.
 */
package app.city;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;

import com.altetix.weather.forecast.live.widget.ui.city.CityManagerActivity;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = CityManagerActivity.class)
public interface CityManagerNavigator {
  void attachActivity(CityManagerActivity activity);
}
