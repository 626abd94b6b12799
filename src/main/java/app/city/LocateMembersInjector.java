/*
 * Hilt entry point in the fragment component; the component implements inject to supply the
 * injected members of a LocationDialogFragment.
 */
package app.city;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * LocationDialogFragment Hilt 入口接口
 */
@OriginatingElement(topLevelClass = LocationDialogFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LocateMembersInjector {
    void inject(LocationDialogFragment instance);
}
