/*
 * Marker class whose annotation tells Hilt to install the SavedStateHandle module into
 * ActivityRetainedComponent.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule"
)
public class SavedStateHandleDeps {
}
