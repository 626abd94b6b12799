package app.city;

import b9.e_2;

@e_2(d9.c_2.class)
@q9.a_2(topLevelClass = SearchCityFragment.class)
@s9.e_2
public interface FragmentInjector {
    /**
     * HiltFragmentBaseAlt casts its component to this type to inject SearchCityFragment.
     */
    void inject(SearchCityFragment injectedFragment);
}
