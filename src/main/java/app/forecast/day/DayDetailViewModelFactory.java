/*
 * Builds DayDetailViewModel instances for Dagger. get reads an Application and a WeatherRepository
 * from the two providers and passes them to newInstance, which calls the injected constructor;
 * create is the static way to wrap the providers.
 */
package app.forecast.day;

import android.app.Application;

import dagger.internal.Factory;

import app.repository.WeatherRepository;

import javax.inject.Provider;

@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
public final class DayDetailViewModelFactory implements Factory<DayDetailViewModel> {

    public final Provider<Application> applicationProvider;

    public final Provider<WeatherRepository> repositoryProvider;

    public DayDetailViewModelFactory(Provider<Application> applicationProvider,
            Provider<WeatherRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DayDetailViewModel get() {
        // The providers are queried on every get instead of once in the constructor, so each call
        // constructs a separate view model from whatever the providers currently return.
        return newInstance(applicationProvider.get(),repositoryProvider.get()
        );
    }

    public static DayDetailViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<WeatherRepository> repositoryProvider) {
        return new DayDetailViewModelFactory(applicationProvider, repositoryProvider);
    }

    public static DayDetailViewModel newInstance(Application application,
            WeatherRepository apiRepository) {
        return new DayDetailViewModel(application, apiRepository);
    }
}
