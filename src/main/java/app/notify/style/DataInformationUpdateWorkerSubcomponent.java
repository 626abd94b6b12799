/*
 * Assisted-factory contract for DataInformationUpdateWorker. DataInformationUpdateWorkerBuilder
 * implements it, and the module binds it into the worker map.
 */
package app.notify.style;

import dagger.assisted.AssistedFactory;

import com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker;

import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface DataInformationUpdateWorkerSubcomponent extends WorkerAssistedFactory<DataInformationUpdateWorker> {
}
