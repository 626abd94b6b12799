/*
 * Entry point in the fragment component that HiltFragmentBase uses to inject a HourDetailFragment,
 * once per fragment instance.
 */
package app.hour.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = HourDetailFragment.class)
@GeneratedEntryPoint
public interface HourInfoFragmentInjector {
    void injectHourDetailFragment(HourDetailFragment fragment);
}
