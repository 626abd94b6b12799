package system;

import alarm.AlarmFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject the fields of AlarmFragment.
 */
@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = AlarmFragment.class)
@GeneratedEntryPoint
public interface SystemInjector {
    void inject(AlarmFragment fragment);
}
