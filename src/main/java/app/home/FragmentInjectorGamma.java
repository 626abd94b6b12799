/*
 * Hilt entry point in the fragment component whose injectFragment method fills the injected
 * members of an AirLevelFragment, called from HiltFragmentBeta.inject.
 */
package app.home;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = AirLevelFragment.class
)
public interface FragmentInjectorGamma {
    void injectFragment(AirLevelFragment fragment);
}
