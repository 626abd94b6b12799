/*
 * Marker class whose annotation tells Hilt to add NotificationThemeFragment's injector entry point
 * to the FragmentComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.altetix.weather.forecast.live.widget.ui.theme.notification.NotificationThemeFragment_GeneratedInjector"
)
public class NotificationThemeFragmentDeps {
}
