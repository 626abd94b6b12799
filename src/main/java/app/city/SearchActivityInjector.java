/*
 * Hilt entry point in the activity component used to fill a SearchActivity's injected members.
 */
package app.city;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;

import com.altetix.weather.forecast.live.widget.ui.city.SearchActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SearchActivity.class)
@GeneratedEntryPoint
public interface SearchActivityInjector {
    /**
     * Receives the activity instance whose injected fields are to be set.
     */
    void inject(SearchActivity injectedActivity);
}
