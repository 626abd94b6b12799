package app.notify.style;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker;

import fa.e_2;
import fa.l_2;
import fa.t_2;

import tb.c_2;

/**
 * Holds only the creator and forwards every worker request to it. Each request ends in a new
 * DataInformationUpdateWorker.
 */
@e_2
public final class DataInformationUpdateWorkerBuilder implements DataInformationUpdateWorkerSubcomponent {
    public final DataInformationUpdateWorkerCreator factory;

    /**
     * Both static methods wrap a new builder the same way and differ only in the declared return
     * type.
     */
    public static c_2<DataInformationUpdateWorkerSubcomponent> createProvider(DataInformationUpdateWorkerCreator dataInformationUpdateWorkerCreator) {
        return l_2.a(new DataInformationUpdateWorkerBuilder(dataInformationUpdateWorkerCreator));
    }

    public static t_2<DataInformationUpdateWorkerSubcomponent> createFactory(DataInformationUpdateWorkerCreator dataInformationUpdateWorkerCreator) {
        return l_2.a(new DataInformationUpdateWorkerBuilder(dataInformationUpdateWorkerCreator));
    }

    public DataInformationUpdateWorkerBuilder(DataInformationUpdateWorkerCreator dataInformationUpdateWorkerCreator) {
        this.factory = dataInformationUpdateWorkerCreator;
    }

    /**
     * a and createWorker must stay identical; both go through factory.createWorker.
     */
    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }

    public DataInformationUpdateWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }
}
