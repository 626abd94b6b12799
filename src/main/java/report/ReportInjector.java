package report;

import background.BGThemeFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject the fields of BGThemeFragment.
 */
@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = BGThemeFragment.class)
@GeneratedEntryPoint
public interface ReportInjector {
    void inject(BGThemeFragment fragment);
}
