/*
 * Hilt entry point in the fragment component whose injectActivity method fills the injected
 * members of a SettingsDialog, called from HiltActivityBase.inject.
 */
package app.home;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = SettingsDialog.class
)
public interface ActivityInjector {
    void injectActivity(SettingsDialog fragment);
}
