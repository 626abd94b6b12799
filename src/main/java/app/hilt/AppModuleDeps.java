/*
 * Marker class whose annotation tells Hilt to install AppModule into SingletonComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.altetix.weather.forecast.live.widget.di.AppModule"
)
public class AppModuleDeps {
}
