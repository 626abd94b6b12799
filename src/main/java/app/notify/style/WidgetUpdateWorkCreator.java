package app.notify.style;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork;

import app.repository.LocateRepository;
import app.repository.WeatherRepository;

import fa.e_2;
import fa.w_2;
import fa.x_2;

import tb.c_2;

@e_2
@w_2
@x_2
public final class WidgetUpdateWorkCreator {
    public final c_2<LocateRepository> locationRepository;
    public final c_2<WeatherRepository> weatherRepository;

    /**
     * Weather comes first and location second in every method here, though the fields are declared
     * the other way round.
     */
    public WidgetUpdateWorkCreator(c_2<WeatherRepository> weatherRepositoryProvider, c_2<LocateRepository> locationRepositoryProvider) {
        this.weatherRepository = weatherRepositoryProvider;
        this.locationRepository = locationRepositoryProvider;
    }

    public static WidgetUpdateWorkCreator create(c_2<WeatherRepository> weatherRepositoryProvider, c_2<LocateRepository> locationRepositoryProvider) {
        return new WidgetUpdateWorkCreator(weatherRepositoryProvider, locationRepositoryProvider);
    }

    public static WidgetUpdateWork newInstance(Context context, WorkerParameters workerParameters, WeatherRepository weatherRepository, LocateRepository locateRepository) {
        return new WidgetUpdateWork(context, workerParameters, weatherRepository, locateRepository);
    }

    /**
     * Both repositories are read from their providers for each new worker, not once in the
     * constructor.
     */
    public WidgetUpdateWork createWorker(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.weatherRepository.get(), this.locationRepository.get());
    }
}
