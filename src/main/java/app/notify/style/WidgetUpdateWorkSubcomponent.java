/*
 * Assisted-factory contract for WidgetUpdateWork, implemented by WidgetUpdateWorkBuilder and bound
 * by the module.
 */
package app.notify.style;

import dagger.assisted.AssistedFactory;

import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork;

import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface WidgetUpdateWorkSubcomponent extends WorkerAssistedFactory<WidgetUpdateWork> {
}
