package app.widget.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The Hilt entry point through which the base of {@link TabbedThemePagerFragment} injects it. */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = TabbedThemePagerFragment.class
)
public interface ThemePagerComponent {
    void inject(TabbedThemePagerFragment fragment);
}
