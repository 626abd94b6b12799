/*
 * Hilt entry point in the fragment component; calling inject fills the injected members of a
 * TileOverlayFragment.
 */
package app.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TileOverlayFragment.class)
@GeneratedEntryPoint
public interface TileOverlayFragmentInjector {
    void inject(TileOverlayFragment fragment);
}
