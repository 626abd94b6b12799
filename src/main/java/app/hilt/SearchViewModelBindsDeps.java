/*
 * Marker class whose annotation tells Hilt to install SearchViewModel's binds module into the
 * ViewModelComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.altetix.weather.forecast.live.widget.ui.city.SearchViewModel_HiltModules.BindsModule"
)
public class SearchViewModelBindsDeps {
}
