package app.prefs;

/**
 * Hilt entry point on the fragment component for injecting SettingsFragment.
 */
@s9.GeneratedEntryPoint
@b9.InstallIn(d9.FragmentComponent.class)
@q9.OriginatingElement(
        topLevelClass = SettingsFragment.class
)
public interface SettingsSheetInjector {
    void inject(SettingsFragment settingsFragment);
}
