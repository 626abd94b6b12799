/*
 * Marker class whose annotation tells Hilt to add IconThemeFragment's injector entry point to
 * FragmentComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.altetix.weather.forecast.live.widget.ui.theme.icon.IconThemeFragment_GeneratedInjector"
)
public class IconThemeFragmentDeps {
}
