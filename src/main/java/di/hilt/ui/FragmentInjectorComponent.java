/*
 * Declares the Hilt entry point, installed in the fragment component, that injects
 * ThemeListFragment's members; HiltFragment.inject casts the generated component to it and calls
 * it.
 */
package di.hilt.ui;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ThemeListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FragmentInjectorComponent {
    void injectFragment(ThemeListFragment fragment);
}
