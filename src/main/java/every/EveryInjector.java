package every;

import ui.every.EveryDayFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject the fields of EveryDayFragment.
 */
@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = EveryDayFragment.class)
@GeneratedEntryPoint
public interface EveryInjector {
    void inject(EveryDayFragment fragment);
}
