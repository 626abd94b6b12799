/*
 * Declares the fragment-component entry point that injects HourListFragment; HiltHourFragmentBase
 * casts its generated component to this type and calls the method once per instance.
 */
package app.hour.ui;

import com.altetix.weather.forecast.live.widget.ui.hour.HourListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = HourListFragment.class)
@GeneratedEntryPoint
public interface HourFragmentInjector {
    void injectHourListFragment(HourListFragment hourListFragment);
}
