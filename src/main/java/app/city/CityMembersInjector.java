package app.city;

import com.altetix.weather.forecast.live.widget.ui.city.CityListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * CityListFragment Hilt 入口接口
 */
@OriginatingElement(topLevelClass = CityListFragment.class)
@InstallIn(d9.c_2.class)
@s9.e_2
public interface CityMembersInjector {
    /**
     * Hilt calls this to fill the injected fields of the given fragment.
     */
    void injectCityListFragment(CityListFragment instance);
}
