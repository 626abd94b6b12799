package app.notify.style;

import androidx.work.ListenableWorker;

import b9.e_2;

import com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker;

import ha.d_2;
import ha.i_2;

/**
 * The key string repeats the worker's fully qualified class name. Keep the two equal if the class
 * is renamed or moved.
 */
@dagger.Module
@e_2(r9.a_2.class)
@q9.a_2(topLevelClass = DataInformationUpdateWorker.class)
public interface DataInformationUpdateWorkerModule {
    @d_2
    @i_2("com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker")
    @dagger.Binds
    k2.e_2<? extends ListenableWorker> bindFactory(DataInformationUpdateWorkerSubcomponent dataInformationUpdateWorkerSubcomponent);
}
