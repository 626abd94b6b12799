/*
 * Hilt entry point, installed in the fragment component, through which HomeFragment receives its
 * injected members by calling inject.
 */
package app.home;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
@GeneratedEntryPoint
public interface WeatherComponent {
  void inject(HomeFragment home);
}
