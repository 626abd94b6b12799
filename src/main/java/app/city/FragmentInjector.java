/*
 * Hilt entry point in the fragment component through which a SearchCityFragment receives its
 * injected members.
 */
package app.city;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SearchCityFragment.class)
@GeneratedEntryPoint
public interface FragmentInjector {
    /**
     * HiltFragmentBaseAlt.inject calls this at most once per fragment.
     */
    void inject(SearchCityFragment injectedFragment);
}
