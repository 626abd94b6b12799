/*
 * Hilt entry point in the fragment component; calling inject fills the injected members of a
 * RainOverlayFragment.
 */
package app.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RainOverlayFragment.class)
@GeneratedEntryPoint
public interface RainViewerInjector {
    void inject(RainOverlayFragment rainOverlayFragment);
}
