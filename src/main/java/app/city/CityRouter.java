package app.city;

import b9.e_2;

@e_2(d9.c_2.class)
@s9.e_2
@q9.a_2(topLevelClass = MapSearchCityFragment.class)
public interface CityRouter {
  /**
   * Called with the MapSearchCityFragment named as topLevelClass above.
   */
  void routeTo(MapSearchCityFragment fragment);
}
