/*
 * Declares the Hilt entry point, installed in the fragment component, that injects
 * NotifyDialogFragment's members; HiltAppCompatActivity.inject casts the generated component to
 * it.
 */
package di.hilt.ui;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = NotifyDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ActivityInjectorComponent {
    void injectActivity(NotifyDialogFragment fragment);
}
