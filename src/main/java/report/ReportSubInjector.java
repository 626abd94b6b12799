package report;

import background.BGAppCompatDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject the fields of BGAppCompatDialogFragment.
 */
@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = BGAppCompatDialogFragment.class)
@GeneratedEntryPoint
public interface ReportSubInjector {
    void inject(BGAppCompatDialogFragment fragment);
}
