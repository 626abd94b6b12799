/*
 * Assisted-factory implementation that produces PushNotifyWorker. It forwards context and worker
 * parameters to one PushNotifyWorkerCreator, which supplies the repository. Both static methods
 * wrap a new builder in an InstanceFactory that returns that same object on every get.
 */
package app.notify.style;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.PushNotifyWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class PushNotifyWorkerBuilder implements PushNotifyWorkerSubcomponent {
    /**
     * Every worker creation is delegated to this creator.
     */
    public final PushNotifyWorkerCreator factory;

    /**
     * Differs from createFactory only in returning the javax Provider type.
     */
    public static javax.inject.Provider<PushNotifyWorkerSubcomponent> createProvider(PushNotifyWorkerCreator pushNotifyWorkerCreator) {
        return InstanceFactory.create(new PushNotifyWorkerBuilder(pushNotifyWorkerCreator));
    }

    public static Provider<PushNotifyWorkerSubcomponent> createFactory(PushNotifyWorkerCreator pushNotifyWorkerCreator) {
        return InstanceFactory.create(new PushNotifyWorkerBuilder(pushNotifyWorkerCreator));
    }

    public PushNotifyWorkerBuilder(PushNotifyWorkerCreator pushNotifyWorkerCreator) {
        this.factory = pushNotifyWorkerCreator;
    }

    /**
     * create and createWorker must stay identical.
     */
    @Override
    public PushNotifyWorker create(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }

    public PushNotifyWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }
}
