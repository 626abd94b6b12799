/*
 * Assisted-factory implementation that produces DataInformationUpdateWorker. It keeps one
 * DataInformationUpdateWorkerCreator and hands context and worker parameters straight to it, so
 * the repositories come from their providers at each creation. Both static methods wrap a new
 * builder in an InstanceFactory, which returns that same object on every get.
 */
package app.notify.style;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class DataInformationUpdateWorkerBuilder implements DataInformationUpdateWorkerSubcomponent {
    /**
     * Holds the repository providers; every worker creation goes through it.
     */
    public final DataInformationUpdateWorkerCreator factory;

    /**
     * The two static factories differ only in the Provider type they return, javax or
     * dagger.internal.
     */
    public static javax.inject.Provider<DataInformationUpdateWorkerSubcomponent> createProvider(DataInformationUpdateWorkerCreator dataInformationUpdateWorkerCreator) {
        return InstanceFactory.create(new DataInformationUpdateWorkerBuilder(dataInformationUpdateWorkerCreator));
    }

    public static Provider<DataInformationUpdateWorkerSubcomponent> createFactory(DataInformationUpdateWorkerCreator dataInformationUpdateWorkerCreator) {
        return InstanceFactory.create(new DataInformationUpdateWorkerBuilder(dataInformationUpdateWorkerCreator));
    }

    public DataInformationUpdateWorkerBuilder(DataInformationUpdateWorkerCreator dataInformationUpdateWorkerCreator) {
        this.factory = dataInformationUpdateWorkerCreator;
    }

    /**
     * create and createWorker must stay identical; both go through factory.createWorker.
     */
    @Override
    public DataInformationUpdateWorker create(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }

    public DataInformationUpdateWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }
}
