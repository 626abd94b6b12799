/*
 * Hilt entry point in the fragment component whose injectFragment method fills the injected
 * members of an AddLocFragment, called from HiltFragmentAlpha.inject.
 */
package app.home;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = AddLocFragment.class
)
public interface FragmentInjectorAlpha {
    void injectFragment(AddLocFragment fragment);
}
