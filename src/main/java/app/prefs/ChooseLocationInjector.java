package app.prefs;

/**
 * Hilt entry point on the fragment component for injecting ChooseLocationFragment.
 */
@s9.GeneratedEntryPoint
@b9.InstallIn(d9.FragmentComponent.class)
@q9.OriginatingElement(
        topLevelClass = ChooseLocationFragment.class
)
public interface ChooseLocationInjector {
    void inject(ChooseLocationFragment chooseLocationFragment);
}
