/*
 * Marker class whose annotation tells Hilt to add EveryDayService's injector entry point to
 * ServiceComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "com.altetix.weather.forecast.live.widget.service.every.EveryDayService_GeneratedInjector"
)
public class EveryDayServiceDeps {
}
