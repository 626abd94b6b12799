package app.home;

import android.app.Application;

import app.repository.LocateRepository;
import app.repository.WeatherRepository;

@fa.x_2
@fa.w_2
@fa.e_2
public final class RepositoryFactory implements fa.h_2<WeatherViewModel> {
    public final tb.c_2<Application> applicationProvider;

    public final tb.c_2<WeatherRepository> dataApiInstanceProvider;

    public final tb.c_2<LocateRepository> dataLocInstanceProvider;

    public RepositoryFactory(tb.c_2<Application> applicationProvider,
            tb.c_2<WeatherRepository> dataApiInstanceProvider,
            tb.c_2<LocateRepository> dataLocInstanceProvider) {
        this.applicationProvider = applicationProvider;
        this.dataApiInstanceProvider = dataApiInstanceProvider;
        this.dataLocInstanceProvider = dataLocInstanceProvider;
    }

    @Override
    public WeatherViewModel get() {
        // All three providers are read on every get, not at construction, so each view model gets
        // whatever they yield at call time.
        return newInstance(applicationProvider.get(), dataApiInstanceProvider.get(), dataLocInstanceProvider.get());
    }

    public static RepositoryFactory create(tb.c_2<Application> applicationProvider,
            tb.c_2<WeatherRepository> dataApiInstanceProvider,
            tb.c_2<LocateRepository> dataLocInstanceProvider) {
        return new RepositoryFactory(applicationProvider, dataApiInstanceProvider, dataLocInstanceProvider);
    }

    /**
     * Lets callers that already hold the three dependencies build the view model without
     * providers.
     */
    public static WeatherViewModel newInstance(Application application,
            WeatherRepository dataApiInstance, LocateRepository dataLocInstance) {
        return new WeatherViewModel(application, dataApiInstance, dataLocInstance);
    }
}
