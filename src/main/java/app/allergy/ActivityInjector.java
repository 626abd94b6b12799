/*
 * Declares a Hilt entry point in the fragment component whose inject method fills an
 * AllergyPagerFragment's injected members; ComponentFragmentBase.inject calls it.
 */
package app.allergy;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = AllergyPagerFragment.class
)
@GeneratedEntryPoint
public interface ActivityInjector {
    void inject(AllergyPagerFragment fragment);
}
