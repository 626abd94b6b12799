package app.home;

@b9.e_2(d9.c_2.class)
@s9.e_2
@q9.a_2(
        topLevelClass = AirLevelFragment.class
)
public interface FragmentInjectorGamma {
    /**
     * HiltFragmentBeta.inject calls this once per instance, passing itself cast to
     * AirLevelFragment.
     */
    void injectFragment(AirLevelFragment fragment);
}
