package app.forecast.day;

import android.app.Application;

import di.Factory;

import app.repository.WeatherRepository;

import inject.Provider;

/**
 * Dagger factory for DayDetailViewModel. Each get() builds a new instance from fresh provider
 * values.
 */
@di.QualifierMetadata
@di.ScopeMetadata
@di.DaggerGenerated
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
        return newInstance(applicationProvider.get(),repositoryProvider.get()
        );
    }

    /**
     * Only wraps the providers. Nothing is resolved until get() is called.
     */
    public static DayDetailViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<WeatherRepository> repositoryProvider) {
        return new DayDetailViewModelFactory(applicationProvider, repositoryProvider);
    }

    /**
     * Builds the ViewModel directly from ready values, without going through the providers.
     */
    public static DayDetailViewModel newInstance(Application application,
            WeatherRepository apiRepository) {
        return new DayDetailViewModel(application, apiRepository);
    }
}
