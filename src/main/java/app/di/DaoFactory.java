/*
 * Dagger factory that takes a DataDb from its provider and asks AppModule.provideDao for that
 * database's WeatherDao. Nothing is cached here, so each get call reaches both the provider and
 * the module again.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import com.altetix.weather.forecast.live.widget.util.DataDb;

import app.common.WeatherDao;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DaoFactory implements Factory<WeatherDao> {
    public final Provider<DataDb> dbProvider;
    public final AppModule module;

    public DaoFactory(AppModule module, Provider<DataDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static DaoFactory create(AppModule module, Provider<DataDb> dbProvider) {
        return new DaoFactory(module, dbProvider);
    }

    public static WeatherDao proxyProvideDao(AppModule instance, DataDb db) {
        // Throws a NullPointerException when provideDao yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideDao(db));
    }

    @Override
    public WeatherDao get() {
        return proxyProvideDao(this.module, this.dbProvider.get());
    }
}
