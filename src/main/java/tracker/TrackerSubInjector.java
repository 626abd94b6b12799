package tracker;

import icon.IconAppCompatDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject the fields of IconAppCompatDialogFragment.
 */
@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = IconAppCompatDialogFragment.class)
@GeneratedEntryPoint
public interface TrackerSubInjector {
    void inject(IconAppCompatDialogFragment fragment);
}
