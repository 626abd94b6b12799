package app.city;

import b9.e_2;

import com.altetix.weather.forecast.live.widget.ui.city.MapSearchActivity;

@e_2(d9.a_2.class)
@q9.a_2(topLevelClass = MapSearchActivity.class)
@s9.e_2
public interface MapSearchActivityInjector {
    /**
     * Hilt injects MapSearchActivity through this method on the generated component.
     */
    void inject(MapSearchActivity injectedActivity);
}
