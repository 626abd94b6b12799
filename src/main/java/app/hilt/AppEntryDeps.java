/*
 * Marker class whose annotation tells Hilt to add App's injector entry point to
 * SingletonComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.altetix.weather.forecast.live.widget.App_GeneratedInjector"
)
public class AppEntryDeps {
}
