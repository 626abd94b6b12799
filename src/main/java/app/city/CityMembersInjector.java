/*
 * Hilt entry point in the fragment component through which a CityListFragment instance receives
 * its injected members; the component supplies the body of injectCityListFragment.
 */
package app.city;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;
import com.altetix.weather.forecast.live.widget.ui.city.CityListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * CityListFragment Hilt 入口接口
 */
@OriginatingElement(topLevelClass = CityListFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CityMembersInjector {
    void injectCityListFragment(CityListFragment instance);
}
