/*
 * Builds PushNotifyWorker from WorkManager's context and parameters plus a weather repository.
 * createWorker asks the provider for the repository at creation time and passes everything to
 * newInstance, which only calls the worker constructor.
 */
package app.notify.style;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.PushNotifyWorker;

import app.repository.WeatherRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PushNotifyWorkerCreator {
    public final Provider<WeatherRepository> repository;

    public PushNotifyWorkerCreator(Provider<WeatherRepository> repositoryProvider) {
        this.repository = repositoryProvider;
    }

    public static PushNotifyWorkerCreator create(Provider<WeatherRepository> repositoryProvider) {
        return new PushNotifyWorkerCreator(repositoryProvider);
    }

    public static PushNotifyWorker newInstance(Context context, WorkerParameters workerParameters, WeatherRepository weatherRepository) {
        return new PushNotifyWorker(context, workerParameters, weatherRepository);
    }

    public PushNotifyWorker createWorker(Context context, WorkerParameters workerParameters) {
        // The provider is queried on each call, so any sharing of the repository depends on its
        // binding.
        return newInstance(context, workerParameters, this.repository.get());
    }
}
