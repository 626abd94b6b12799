package app.di;

import com.altetix.weather.forecast.live.widget.model.api.AirService;
import com.altetix.weather.forecast.live.widget.model.api.DataInfoService;

import app.common.WeatherDao;
import app.repository.WeatherRepository;

import fa.s_2;
import fa.w_2;
import fa.x_2;

/**
 * Builds WeatherRepository from the main data service, the air-quality service and the DAO through
 * AppModule.provideAqiRepository.
 */
@fa.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class AqiRepositoryFactory implements fa.h_2<WeatherRepository> {
    public final tb.c_2<DataInfoService> apiServiceProvider;
    public final tb.c_2<AirService> aqiApiProvider;
    public final tb.c_2<WeatherDao> daoProvider;
    public final AppModule module;

    public AqiRepositoryFactory(AppModule module, tb.c_2<DataInfoService> apiServiceProvider, tb.c_2<AirService> aqiApiProvider, tb.c_2<WeatherDao> daoProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.aqiApiProvider = aqiApiProvider;
        this.daoProvider = daoProvider;
    }

    public static AqiRepositoryFactory create(AppModule module, tb.c_2<DataInfoService> apiServiceProvider, tb.c_2<AirService> aqiApiProvider, tb.c_2<WeatherDao> daoProvider) {
        return new AqiRepositoryFactory(module, apiServiceProvider, aqiApiProvider, daoProvider);
    }

    public static WeatherRepository proxyProvideAqiRepository(AppModule instance, DataInfoService apiService, AirService aqiApi, WeatherDao dao) {
        return s_2.f(instance.provideAqiRepository(apiService, aqiApi, dao));
    }

    @Override
    public WeatherRepository get() {
        // Every get() resolves all three providers again. The two service providers have distinct
        // generic types, so swapping them in create would not compile.
        return proxyProvideAqiRepository(this.module, this.apiServiceProvider.get(), this.aqiApiProvider.get(), this.daoProvider.get());
    }
}
