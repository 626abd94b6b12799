package app.notify.style;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.PushNotifyWorker;

import fa.e_2;
import fa.l_2;
import fa.t_2;

import tb.c_2;

/**
 * Holds only the creator and forwards every request to it, so each request yields a new
 * PushNotifyWorker.
 */
@e_2
public final class PushNotifyWorkerBuilder implements PushNotifyWorkerSubcomponent {
    public final PushNotifyWorkerCreator factory;

    public static c_2<PushNotifyWorkerSubcomponent> createProvider(PushNotifyWorkerCreator pushNotifyWorkerCreator) {
        return l_2.a(new PushNotifyWorkerBuilder(pushNotifyWorkerCreator));
    }

    public static t_2<PushNotifyWorkerSubcomponent> createFactory(PushNotifyWorkerCreator pushNotifyWorkerCreator) {
        return l_2.a(new PushNotifyWorkerBuilder(pushNotifyWorkerCreator));
    }

    public PushNotifyWorkerBuilder(PushNotifyWorkerCreator pushNotifyWorkerCreator) {
        this.factory = pushNotifyWorkerCreator;
    }

    /**
     * a and createWorker must stay identical.
     */
    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }

    public PushNotifyWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }
}
