/*
 * Builds WidgetUpdateWork from WorkManager's context and parameters plus a weather repository and
 * a location repository taken from injected providers. createWorker calls get on both providers at
 * creation time and passes all four values to newInstance, which only calls the worker
 * constructor.
 */
package app.notify.style;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork;

import app.repository.LocateRepository;
import app.repository.WeatherRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WidgetUpdateWorkCreator {
    public final Provider<LocateRepository> locationRepository;
    public final Provider<WeatherRepository> weatherRepository;

    /**
     * The parameter order is weather then location, the reverse of the field declarations; create
     * and newInstance keep the same order.
     */
    public WidgetUpdateWorkCreator(Provider<WeatherRepository> weatherRepositoryProvider, Provider<LocateRepository> locationRepositoryProvider) {
        this.weatherRepository = weatherRepositoryProvider;
        this.locationRepository = locationRepositoryProvider;
    }

    public static WidgetUpdateWorkCreator create(Provider<WeatherRepository> weatherRepositoryProvider, Provider<LocateRepository> locationRepositoryProvider) {
        return new WidgetUpdateWorkCreator(weatherRepositoryProvider, locationRepositoryProvider);
    }

    public static WidgetUpdateWork newInstance(Context context, WorkerParameters workerParameters, WeatherRepository weatherRepository, LocateRepository locateRepository) {
        return new WidgetUpdateWork(context, workerParameters, weatherRepository, locateRepository);
    }

    public WidgetUpdateWork createWorker(Context context, WorkerParameters workerParameters) {
        // The providers are asked again on each call, so any sharing of repositories depends on
        // their bindings.
        return newInstance(context, workerParameters, this.weatherRepository.get(), this.locationRepository.get());
    }
}
