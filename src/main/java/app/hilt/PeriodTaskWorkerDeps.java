/*
 * Marker class whose annotation tells Hilt to install PeriodTaskWorker's Hilt module into
 * SingletonComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker_HiltModule"
)
public class PeriodTaskWorkerDeps {
}
