/*
 * Declares the single member-injection method that the fragment component exposes for
 * DayListFragment. Hilt's annotations place it in FragmentComponent and link it to the fragment
 * class it serves.
 */
package app.forecast.day;

import com.altetix.weather.forecast.live.widget.ui.day.DayListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that HiltDayFragment uses to inject DayListFragment.
 */
@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = DayListFragment.class)
@GeneratedEntryPoint
public interface DayListFragmentInjector {
    void injectDayListFragment(DayListFragment fragment);
}
