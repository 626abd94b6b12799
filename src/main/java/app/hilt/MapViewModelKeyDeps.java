/*
 * Marker class whose annotation tells Hilt to install MapViewModel's key module into
 * ActivityRetainedComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.altetix.weather.forecast.live.widget.ui.map.MapViewModel_HiltModules.KeyModule"
)
public class MapViewModelKeyDeps {
}
