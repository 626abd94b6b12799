package app.notify.style;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.PushNotifyWorker;

import app.repository.WeatherRepository;

import fa.e_2;
import fa.w_2;
import fa.x_2;

import tb.c_2;

/**
 * Needs only the weather repository, which is read from its provider for each new worker.
 */
@e_2
@w_2
@x_2
public final class PushNotifyWorkerCreator {
    public final c_2<WeatherRepository> repository;

    public PushNotifyWorkerCreator(c_2<WeatherRepository> repositoryProvider) {
        this.repository = repositoryProvider;
    }

    public static PushNotifyWorkerCreator create(c_2<WeatherRepository> repositoryProvider) {
        return new PushNotifyWorkerCreator(repositoryProvider);
    }

    /**
     * Builds a new worker on every call; nothing is cached.
     */
    public static PushNotifyWorker newInstance(Context context, WorkerParameters workerParameters, WeatherRepository weatherRepository) {
        return new PushNotifyWorker(context, workerParameters, weatherRepository);
    }

    public PushNotifyWorker createWorker(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.repository.get());
    }
}
