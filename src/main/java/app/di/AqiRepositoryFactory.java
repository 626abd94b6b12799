/*
 * Dagger factory for WeatherRepository. Its get method pulls a data service, an air-quality
 * service and a DAO from its three providers and passes them, together with the module, to
 * AppModule.provideAqiRepository through the static proxy. The factory caches nothing itself, so
 * each get call builds a new repository. The singleton marker is recorded only as scope metadata.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import com.altetix.weather.forecast.live.widget.model.api.AirService;
import com.altetix.weather.forecast.live.widget.model.api.DataInfoService;

import app.common.WeatherDao;
import app.repository.WeatherRepository;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AqiRepositoryFactory implements Factory<WeatherRepository> {
    public final Provider<DataInfoService> apiServiceProvider;
    public final Provider<AirService> aqiApiProvider;
    public final Provider<WeatherDao> daoProvider;
    public final AppModule module;

    public AqiRepositoryFactory(AppModule module, Provider<DataInfoService> apiServiceProvider, Provider<AirService> aqiApiProvider, Provider<WeatherDao> daoProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.aqiApiProvider = aqiApiProvider;
        this.daoProvider = daoProvider;
    }

    public static AqiRepositoryFactory create(AppModule module, Provider<DataInfoService> apiServiceProvider, Provider<AirService> aqiApiProvider, Provider<WeatherDao> daoProvider) {
        return new AqiRepositoryFactory(module, apiServiceProvider, aqiApiProvider, daoProvider);
    }

    public static WeatherRepository proxyProvideAqiRepository(AppModule instance, DataInfoService apiService, AirService aqiApi, WeatherDao dao) {
        // Throws a NullPointerException when the module hands back null, so a null repository
        // never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideAqiRepository(apiService, aqiApi, dao));
    }

    @Override
    public WeatherRepository get() {
        // All three providers are queried on every call, in the order of the module method's
        // parameters. Whether they return shared or fresh objects depends on how each provider is
        // bound.
        return proxyProvideAqiRepository(this.module, this.apiServiceProvider.get(), this.aqiApiProvider.get(), this.daoProvider.get());
    }
}
