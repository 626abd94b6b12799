package tracker;

import icon.IconThemeFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject the fields of IconThemeFragment.
 */
@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = IconThemeFragment.class)
@GeneratedEntryPoint
public interface TrackerInjector {
    void inject(IconThemeFragment fragment);
}
