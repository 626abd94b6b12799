package app.di;

import com.altetix.weather.forecast.live.widget.model.api.DataInfoService;
import com.altetix.weather.forecast.live.widget.util.DataDb;

import app.common.WeatherDao;
import app.repository.LocateRepository;

import fa.s_2;
import fa.w_2;
import fa.x_2;

/**
 * Builds LocateRepository from three providers through AppModule.provideDataRepository.
 */
@fa.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class DataRepositoryFactory implements fa.h_2<LocateRepository> {
    public final tb.c_2<DataInfoService> apiServiceProvider;
    public final tb.c_2<WeatherDao> daoProvider;
    public final tb.c_2<DataDb> dbProvider;
    public final AppModule module;

    public DataRepositoryFactory(AppModule module, tb.c_2<DataInfoService> apiServiceProvider, tb.c_2<WeatherDao> daoProvider, tb.c_2<DataDb> dbProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.daoProvider = daoProvider;
        this.dbProvider = dbProvider;
    }

    public static DataRepositoryFactory create(AppModule module, tb.c_2<DataInfoService> apiServiceProvider, tb.c_2<WeatherDao> daoProvider, tb.c_2<DataDb> dbProvider) {
        return new DataRepositoryFactory(module, apiServiceProvider, daoProvider, dbProvider);
    }

    public static LocateRepository proxyProvideDataRepository(AppModule instance, DataInfoService apiService, WeatherDao dao, DataDb db) {
        return s_2.f(instance.provideDataRepository(apiService, dao, db));
    }

    @Override
    public LocateRepository get() {
        // All three arguments are resolved on every get(), in the order service, DAO, database.
        // Nothing here ties the DAO to the same DataDb; that depends on how the providers are
        // bound.
        return proxyProvideDataRepository(this.module, this.apiServiceProvider.get(), this.daoProvider.get(), this.dbProvider.get());
    }
}
