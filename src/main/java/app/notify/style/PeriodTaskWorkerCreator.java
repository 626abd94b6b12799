package app.notify.style;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker;

import app.repository.WeatherRepository;

import fa.e_2;
import fa.w_2;
import fa.x_2;

import tb.c_2;

/**
 * Needs only the weather repository; PeriodTaskWorker takes no location repository.
 */
@e_2
@w_2
@x_2
public final class PeriodTaskWorkerCreator {
    public final c_2<WeatherRepository> repository;

    public PeriodTaskWorkerCreator(c_2<WeatherRepository> repositoryProvider) {
        this.repository = repositoryProvider;
    }

    public static PeriodTaskWorkerCreator create(c_2<WeatherRepository> repositoryProvider) {
        return new PeriodTaskWorkerCreator(repositoryProvider);
    }

    public static PeriodTaskWorker newInstance(Context context, WorkerParameters workerParameters, WeatherRepository weatherRepository) {
        return new PeriodTaskWorker(context, workerParameters, weatherRepository);
    }

    /**
     * The repository is read from its provider for each new worker.
     */
    public PeriodTaskWorker createWorker(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.repository.get());
    }
}
