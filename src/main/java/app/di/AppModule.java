package app.di;

import android.app.Application;
import android.content.Context;

import app.common.ApiKeyInterceptor;
import app.common.WeatherDao;
import app.repository.LocateRepository;
import app.repository.WeatherRepository;

import c4.y1_2;

import ce.g0_2;

import com.altetix.weather.forecast.live.widget.model.api.AirService;
import com.altetix.weather.forecast.live.widget.model.api.DataInfoService;
import com.altetix.weather.forecast.live.widget.util.DataDb;
import com.altetix.weather.forecast.live.widget.util.SpUtils;
import com.altetix.weather.forecast.live.widget.util.Utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tc.l0_2;

import wf.l_2;

/**
 * Providers for the app-wide graph. The factory classes in this package call these methods; each
 * one builds or fetches a single object.
 */
@z8.h_2
@b9.e_2(r9.a_2.class)
public final class AppModule {
    public AppModule() {
    }

    @tb.f_2
    @z8.i_2
    @l_2
    public final Context provideContext(@l_2 Application application) {
        l0_2.p(application, "application");
        Context applicationContext = application.getApplicationContext();
        l0_2.o(applicationContext, "getApplicationContext(...)");
        return applicationContext;
    }

    @tb.f_2
    @z8.i_2
    @l_2
    public final LocateRepository provideDataRepository(@l_2 DataInfoService apiService, @l_2 WeatherDao dao, @l_2 DataDb db) {
        l0_2.p(apiService, "apiService");
        l0_2.p(dao, "dao");
        l0_2.p(db, "db");
        return new LocateRepository(apiService, dao, db);
    }

    @tb.f_2
    @z8.i_2
    @l_2
    public final WeatherRepository provideAqiRepository(@l_2 DataInfoService apiService, @l_2 AirService aqiApi, @l_2 WeatherDao dao) {
        l0_2.p(apiService, "apiService");
        l0_2.p(aqiApi, "aqiApi");
        l0_2.p(dao, "dao");
        return new WeatherRepository(apiService, aqiApi, dao);
    }

    /**
     * Each call builds a new Retrofit and service. No interceptor is attached here, so these
     * requests never pass through ApiKeyInterceptor.
     */
    @z8.i_2
    @l_2
    public final AirService provideAirService() {
        // Retrofit requires the base URL to end with "/". Relative paths declared in AirService
        // resolve against it.
        Object create = new Retrofit.Builder().baseUrl("https://api.waqi.info/").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(AirService.class);
        l0_2.o(create, "create(...)");
        return (AirService) create;
    }

    @tb.f_2
    @z8.i_2
    @l_2
    public final WeatherDao provideDao(@l_2 DataDb db) {
        l0_2.p(db, "db");
        return db.weatherDao();
    }

    @tb.f_2
    @z8.i_2
    @l_2
    public final DataDb provideDatabase() {
        // Takes its context from Utils.Companion rather than provideContext, so that context must
        // be available before the database is first requested.
        Context context = Utils.Companion.getAppContext();
        return (DataDb) y1_2.a(context, DataDb.class, "WDataInfoDataBase.db").n().f();
    }

    @tb.f_2
    @z8.i_2
    @l_2
    public final DataInfoService provideDataInfoService(@l_2 ApiKeyInterceptor interceptor) {
        l0_2.p(interceptor, "interceptor");
        Retrofit.Builder builder = new Retrofit.Builder();
        // The interceptor goes on this client only, so only DataInfoService calls pass through it.
        g0_2.b_2 clientBuilder = new g0_2.b_2().a(interceptor);
        Object create = builder.client(new g0_2(clientBuilder)).baseUrl("https://api.accuweather.com/").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(DataInfoService.class);
        l0_2.o(create, "create(...)");
        return (DataInfoService) create;
    }

    @tb.f_2
    @z8.i_2
    @l_2
    public final SpUtils provideUtils() {
        // Returns the instance held by SpUtils.factory; nothing is constructed here.
        return SpUtils.factory.getInstances();
    }

    public AppModule(int ignored) {
    }
}
