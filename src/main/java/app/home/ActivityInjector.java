package app.home;

@b9.e_2(d9.c_2.class)
@s9.e_2
@q9.a_2(
        topLevelClass = SettingsDialog.class
)
public interface ActivityInjector {
    /**
     * HiltActivityBase.inject casts itself to SettingsDialog and passes it here once per instance.
     */
    void injectActivity(SettingsDialog fragment);
}
