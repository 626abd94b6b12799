package app.notify.style;

import androidx.work.ListenableWorker;

import b9.e_2;

import com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker;

import ha.d_2;
import ha.i_2;

/**
 * The key string repeats PeriodTaskWorker's fully qualified name. Keep the two in step.
 */
@dagger.Module
@e_2(r9.a_2.class)
@q9.a_2(topLevelClass = PeriodTaskWorker.class)
public interface PeriodTaskWorkerModule {
    @d_2
    @i_2("com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker")
    @dagger.Binds
    k2.e_2<? extends ListenableWorker> bindFactory(PeriodTaskWorkerSubcomponent periodTaskWorkerSubcomponent);
}
