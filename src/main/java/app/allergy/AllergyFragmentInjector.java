/*
 * Declares a Hilt entry point in the fragment component whose inject3 method fills a
 * DetailAllergyFragment's injected members; AllergyFragmentBase.inject calls it.
 */
package app.allergy;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = DetailAllergyFragment.class
)
@GeneratedEntryPoint
public interface AllergyFragmentInjector {
    void inject3(DetailAllergyFragment fragment);
}
