package feature;

import a8.DetailMinuteFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject the fields of DetailMinuteFragment.
 */
@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = DetailMinuteFragment.class)
@GeneratedEntryPoint
public interface ActivityFeatureInjector {
    void inject(DetailMinuteFragment fragment);
}
