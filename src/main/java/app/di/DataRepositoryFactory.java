/*
 * Dagger factory for LocateRepository. Its get method asks its three providers for the data
 * service, the DAO and the database, then calls AppModule.provideDataRepository with them through
 * the static proxy. The factory caches nothing, so each call builds a new repository.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import com.altetix.weather.forecast.live.widget.model.api.DataInfoService;
import com.altetix.weather.forecast.live.widget.util.DataDb;

import app.common.WeatherDao;
import app.repository.LocateRepository;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataRepositoryFactory implements Factory<LocateRepository> {
    public final Provider<DataInfoService> apiServiceProvider;
    public final Provider<WeatherDao> daoProvider;
    public final Provider<DataDb> dbProvider;
    public final AppModule module;

    public DataRepositoryFactory(AppModule module, Provider<DataInfoService> apiServiceProvider, Provider<WeatherDao> daoProvider, Provider<DataDb> dbProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.daoProvider = daoProvider;
        this.dbProvider = dbProvider;
    }

    public static DataRepositoryFactory create(AppModule module, Provider<DataInfoService> apiServiceProvider, Provider<WeatherDao> daoProvider, Provider<DataDb> dbProvider) {
        return new DataRepositoryFactory(module, apiServiceProvider, daoProvider, dbProvider);
    }

    public static LocateRepository proxyProvideDataRepository(AppModule instance, DataInfoService apiService, WeatherDao dao, DataDb db) {
        // Throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideDataRepository(apiService, dao, db));
    }

    @Override
    public LocateRepository get() {
        // The DAO and the database come from separate providers. The repository holds the DAO of
        // this same database only when the database provider returns one shared instance, because
        // provideDao derives the DAO from a DataDb.
        return proxyProvideDataRepository(this.module, this.apiServiceProvider.get(), this.daoProvider.get(), this.dbProvider.get());
    }
}
