/*
 * Dagger factory that builds a WeatherViewModel from an Application, a WeatherRepository and a
 * LocateRepository. get asks each provider once, in that order, and passes the three values to
 * newInstance, which calls the constructor. create is the static way to build the factory. Because
 * nothing is cached here, each get call constructs a new view model.
 */
package app.home;

import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import android.app.Application;

import app.repository.LocateRepository;
import app.repository.WeatherRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryFactory implements Factory<WeatherViewModel> {
    public final Provider<Application> applicationProvider;

    public final Provider<WeatherRepository> dataApiInstanceProvider;

    public final Provider<LocateRepository> dataLocInstanceProvider;

    public RepositoryFactory(Provider<Application> applicationProvider,
            Provider<WeatherRepository> dataApiInstanceProvider,
            Provider<LocateRepository> dataLocInstanceProvider) {
        this.applicationProvider = applicationProvider;
        this.dataApiInstanceProvider = dataApiInstanceProvider;
        this.dataLocInstanceProvider = dataLocInstanceProvider;
    }

    @Override
    public WeatherViewModel get() {
        // The providers are asked again on each call, so their own scoping decides whether
        // repository instances are shared between view models.
        return newInstance(applicationProvider.get(), dataApiInstanceProvider.get(), dataLocInstanceProvider.get());
    }

    public static RepositoryFactory create(Provider<Application> applicationProvider,
            Provider<WeatherRepository> dataApiInstanceProvider,
            Provider<LocateRepository> dataLocInstanceProvider) {
        return new RepositoryFactory(applicationProvider, dataApiInstanceProvider, dataLocInstanceProvider);
    }

    public static WeatherViewModel newInstance(Application application,
            WeatherRepository dataApiInstance, LocateRepository dataLocInstance) {
        return new WeatherViewModel(application, dataApiInstance, dataLocInstance);
    }
}
