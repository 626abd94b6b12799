package app.city;

import b9.e_2;

import com.altetix.weather.forecast.live.widget.ui.city.SearchActivity;

@e_2(d9.a_2.class)
@q9.a_2(topLevelClass = SearchActivity.class)
@s9.e_2
public interface SearchActivityInjector {
    /**
     * Hilt injects SearchActivity through this method on the generated component.
     */
    void inject(SearchActivity injectedActivity);
}
