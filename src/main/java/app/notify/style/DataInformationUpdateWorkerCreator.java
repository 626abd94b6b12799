/*
 * Builds DataInformationUpdateWorker from the two runtime arguments WorkManager supplies, plus a
 * weather repository and a location repository taken from injected providers. createWorker calls
 * get on each provider at creation time and passes all four values to newInstance, which only
 * calls the worker constructor.
 */
package app.notify.style;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker;

import app.repository.LocateRepository;
import app.repository.WeatherRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DataInformationUpdateWorkerCreator {
    public final Provider<LocateRepository> locationRepository;
    public final Provider<WeatherRepository> weatherRepository;

    /**
     * The parameter order is weather then location, the reverse of the field declarations; create
     * and newInstance keep the same order.
     */
    public DataInformationUpdateWorkerCreator(Provider<WeatherRepository> weatherRepositoryProvider, Provider<LocateRepository> locationRepositoryProvider) {
        this.weatherRepository = weatherRepositoryProvider;
        this.locationRepository = locationRepositoryProvider;
    }

    public static DataInformationUpdateWorkerCreator create(Provider<WeatherRepository> weatherRepositoryProvider, Provider<LocateRepository> locationRepositoryProvider) {
        return new DataInformationUpdateWorkerCreator(weatherRepositoryProvider, locationRepositoryProvider);
    }

    public static DataInformationUpdateWorker newInstance(Context context, WorkerParameters workerParameters, WeatherRepository weatherRepository, LocateRepository locateRepository) {
        return new DataInformationUpdateWorker(context, workerParameters, weatherRepository, locateRepository);
    }

    public DataInformationUpdateWorker createWorker(Context context, WorkerParameters workerParameters) {
        // The providers are asked again on each call, so whether workers share repository
        // instances depends on how those providers are bound.
        return newInstance(context, workerParameters, this.weatherRepository.get(), this.locationRepository.get());
    }
}
