package app.notify.style;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker;

import app.repository.LocateRepository;
import app.repository.WeatherRepository;

import fa.e_2;
import fa.w_2;
import fa.x_2;

import tb.c_2;

/**
 * Keeps repository providers rather than repositories.
 */
@e_2
@w_2
@x_2
public final class DataInformationUpdateWorkerCreator {
    public final c_2<LocateRepository> locationRepository;
    public final c_2<WeatherRepository> weatherRepository;

    /**
     * Every method here takes weather first and location second, even though the fields are
     * declared the other way round.
     */
    public DataInformationUpdateWorkerCreator(c_2<WeatherRepository> weatherRepositoryProvider, c_2<LocateRepository> locationRepositoryProvider) {
        this.weatherRepository = weatherRepositoryProvider;
        this.locationRepository = locationRepositoryProvider;
    }

    public static DataInformationUpdateWorkerCreator create(c_2<WeatherRepository> weatherRepositoryProvider, c_2<LocateRepository> locationRepositoryProvider) {
        return new DataInformationUpdateWorkerCreator(weatherRepositoryProvider, locationRepositoryProvider);
    }

    public static DataInformationUpdateWorker newInstance(Context context, WorkerParameters workerParameters, WeatherRepository weatherRepository, LocateRepository locateRepository) {
        return new DataInformationUpdateWorker(context, workerParameters, weatherRepository, locateRepository);
    }

    /**
     * The repositories are read from their providers each time a worker is created, not once in
     * the constructor.
     */
    public DataInformationUpdateWorker createWorker(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.weatherRepository.get(), this.locationRepository.get());
    }
}
