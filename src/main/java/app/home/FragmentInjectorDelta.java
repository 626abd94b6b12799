package app.home;

@b9.e_2(d9.c_2.class)
@s9.e_2
@q9.a_2(
        topLevelClass = WelcomeFragment.class
)
public interface FragmentInjectorDelta {
    /**
     * HiltFragmentEpsilon.inject calls this once per instance, passing itself cast to
     * WelcomeFragment.
     */
    void injectFragment(WelcomeFragment fragment);
}
