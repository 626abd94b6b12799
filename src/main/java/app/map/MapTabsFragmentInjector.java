/*
 * Hilt entry point in the fragment component; calling inject fills the injected members of a
 * MapTabsFragment.
 */
package app.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MapTabsFragment.class)
@GeneratedEntryPoint
public interface MapTabsFragmentInjector {
    void inject(MapTabsFragment mapTabsFragment);
}
