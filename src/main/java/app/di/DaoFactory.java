package app.di;

import com.altetix.weather.forecast.live.widget.util.DataDb;

import app.common.WeatherDao;

import fa.s_2;
import fa.w_2;
import fa.x_2;

@fa.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class DaoFactory implements fa.h_2<WeatherDao> {
    public final tb.c_2<DataDb> dbProvider;
    public final AppModule module;

    public DaoFactory(AppModule module, tb.c_2<DataDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static DaoFactory create(AppModule module, tb.c_2<DataDb> dbProvider) {
        return new DaoFactory(module, dbProvider);
    }

    public static WeatherDao proxyProvideDao(AppModule instance, DataDb db) {
        return s_2.f(instance.provideDao(db));
    }

    @Override
    public WeatherDao get() {
        // The database is pulled from its provider on each call and the DAO is taken from it. The
        // DAO therefore follows whatever DataDb that provider yields.
        return proxyProvideDao(this.module, this.dbProvider.get());
    }
}
