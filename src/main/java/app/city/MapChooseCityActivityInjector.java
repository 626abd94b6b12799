package app.city;

import b9.e_2;

import com.altetix.weather.forecast.live.widget.ui.city.MapChooseCityActivity;

@e_2(d9.a_2.class)
@q9.a_2(topLevelClass = MapChooseCityActivity.class)
@s9.e_2
public interface MapChooseCityActivityInjector {
    /**
     * Hilt injects MapChooseCityActivity through this method on the generated component.
     */
    void inject(MapChooseCityActivity injectedActivity);
}
