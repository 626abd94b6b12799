/*
 * Marker class whose annotation tells Hilt to add AppWidget42ConfigActivity's injector entry point
 * to ActivityComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.altetix.weather.forecast.live.widget.ui.widget.AppWidget42ConfigActivity_GeneratedInjector"
)
public class AppWidget42ConfigActivityDeps {
}
