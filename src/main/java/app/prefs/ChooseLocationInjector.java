package app.prefs;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
/**
 * Hilt entry point on the fragment component for injecting LocationDialogFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = LocationDialogFragment.class
)
public interface ChooseLocationInjector {
    void inject(LocationDialogFragment locationDialogFragment);
}
