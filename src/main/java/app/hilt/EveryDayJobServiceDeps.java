/*
 * Marker class whose annotation tells Hilt to add EveryDayJobService's injector entry point to
 * ServiceComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "com.altetix.weather.forecast.live.widget.service.every.EveryDayJobService_GeneratedInjector"
)
public class EveryDayJobServiceDeps {
}
