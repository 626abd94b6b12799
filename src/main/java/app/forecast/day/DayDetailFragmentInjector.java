/*
 * Declares the single method through which the fragment component injects DayDetailFragment's
 * members. The annotations install it in FragmentComponent and tie it to that fragment.
 */
package app.forecast.day;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that HiltBaseFragment uses to inject DayDetailFragment.
 */
@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = DayDetailFragment.class)
@GeneratedEntryPoint
public interface DayDetailFragmentInjector {
    void injectDayDetailFragment(DayDetailFragment fragment);
}
