package app.notify.style;

import a9.b_2;

import com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker;

import k2.e_2;

/**
 * Subcomponent type for DataInformationUpdateWorker, implemented by
 * DataInformationUpdateWorkerBuilder.
 */
@b_2
public interface DataInformationUpdateWorkerSubcomponent extends e_2<DataInformationUpdateWorker> {
}
