/*
 * Assisted-factory contract for PeriodTaskWorker, implemented by PeriodTaskWorkerBuilder and bound
 * by the module.
 */
package app.notify.style;

import dagger.assisted.AssistedFactory;

import com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker;

import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface PeriodTaskWorkerSubcomponent extends WorkerAssistedFactory<PeriodTaskWorker> {
}
