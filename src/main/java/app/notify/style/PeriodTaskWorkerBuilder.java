/*
 * Assisted-factory implementation that produces PeriodTaskWorker. It forwards context and worker
 * parameters to one PeriodTaskWorkerCreator, which supplies the repository. Both static methods
 * wrap a new builder in an InstanceFactory that returns that same object on every get.
 */
package app.notify.style;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class PeriodTaskWorkerBuilder implements PeriodTaskWorkerSubcomponent {
    /**
     * Every worker creation is delegated to this creator.
     */
    public final PeriodTaskWorkerCreator factory;

    /**
     * Differs from createFactory only in returning the javax Provider type.
     */
    public static javax.inject.Provider<PeriodTaskWorkerSubcomponent> createProvider(PeriodTaskWorkerCreator periodTaskWorkerCreator) {
        return InstanceFactory.create(new PeriodTaskWorkerBuilder(periodTaskWorkerCreator));
    }

    public static Provider<PeriodTaskWorkerSubcomponent> createFactory(PeriodTaskWorkerCreator periodTaskWorkerCreator) {
        return InstanceFactory.create(new PeriodTaskWorkerBuilder(periodTaskWorkerCreator));
    }

    public PeriodTaskWorkerBuilder(PeriodTaskWorkerCreator periodTaskWorkerCreator) {
        this.factory = periodTaskWorkerCreator;
    }

    /**
     * create and createWorker must stay identical.
     */
    @Override
    public PeriodTaskWorker create(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }

    public PeriodTaskWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }
}
