package app.notify.style;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker;

import fa.e_2;
import fa.l_2;
import fa.t_2;

import tb.c_2;

/**
 * Holds only the creator and forwards every worker request to it, so each request yields a new
 * PeriodTaskWorker.
 */
@e_2
public final class PeriodTaskWorkerBuilder implements PeriodTaskWorkerSubcomponent {
    public final PeriodTaskWorkerCreator factory;

    public static c_2<PeriodTaskWorkerSubcomponent> createProvider(PeriodTaskWorkerCreator periodTaskWorkerCreator) {
        return l_2.a(new PeriodTaskWorkerBuilder(periodTaskWorkerCreator));
    }

    public static t_2<PeriodTaskWorkerSubcomponent> createFactory(PeriodTaskWorkerCreator periodTaskWorkerCreator) {
        return l_2.a(new PeriodTaskWorkerBuilder(periodTaskWorkerCreator));
    }

    public PeriodTaskWorkerBuilder(PeriodTaskWorkerCreator periodTaskWorkerCreator) {
        this.factory = periodTaskWorkerCreator;
    }

    /**
     * a and createWorker must stay identical.
     */
    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }

    public PeriodTaskWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }
}
