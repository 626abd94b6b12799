package app.city;

import b9.e_2;

import com.altetix.weather.forecast.live.widget.ui.city.CityManagerActivity;

@e_2(d9.a_2.class)
@s9.e_2
@q9.a_2(topLevelClass = CityManagerActivity.class)
public interface CityManagerNavigator {
  /**
   * Called with the CityManagerActivity named as topLevelClass above.
   */
  void attachActivity(CityManagerActivity activity);
}
