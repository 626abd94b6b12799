/*
 * Assisted-factory contract for PushNotifyWorker, implemented by PushNotifyWorkerBuilder.
 */
package app.notify.style;

import dagger.assisted.AssistedFactory;

import com.altetix.weather.forecast.live.widget.service.PushNotifyWorker;

import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface PushNotifyWorkerSubcomponent extends WorkerAssistedFactory<PushNotifyWorker> {
}
