/*
 * Hilt entry point installed in the fragment component, with one method that takes a
 * MapSearchCityFragment and so ties that fragment to the component.
 */
package app.city;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MapSearchCityFragment.class)
public interface CityRouter {
  void routeTo(MapSearchCityFragment fragment);
}
