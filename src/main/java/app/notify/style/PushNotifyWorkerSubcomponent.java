package app.notify.style;

import a9.b_2;

import com.altetix.weather.forecast.live.widget.service.PushNotifyWorker;

import k2.e_2;

/**
 * Subcomponent type for PushNotifyWorker, implemented by PushNotifyWorkerBuilder.
 */
@b_2
public interface PushNotifyWorkerSubcomponent extends e_2<PushNotifyWorker> {
}
