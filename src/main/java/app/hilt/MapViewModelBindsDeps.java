/*
 * Marker class whose annotation tells Hilt to install MapViewModel's binds module into
 * ViewModelComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.altetix.weather.forecast.live.widget.ui.map.MapViewModel_HiltModules.BindsModule"
)
public class MapViewModelBindsDeps {
}
