package app.notify.style;

import a9.b_2;

import com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker;

import k2.e_2;

/**
 * Subcomponent type for PeriodTaskWorker, implemented by PeriodTaskWorkerBuilder.
 */
@b_2
public interface PeriodTaskWorkerSubcomponent extends e_2<PeriodTaskWorker> {
}
