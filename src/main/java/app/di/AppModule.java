/*
 * Dagger module, installed in the singleton component, that wires the app's two Retrofit services,
 * its Room database and DAO, two repositories and the preferences helper. Both Retrofit services
 * use RxJava2 call adapters and Gson, and their base addresses go through serverUrl, so one system
 * property redirects them together. The repositories are built from the services and DAO that the
 * other provider methods return, and the DAO in turn comes from the database. Every provider
 * except provideAirService is marked singleton, so the repositories share one DAO, one database
 * and one data service.
 */
package app.di;

import javax.inject.Singleton;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.InstallIn;
import android.app.Application;
import android.content.Context;

import app.common.ApiKeyInterceptor;
import app.common.AqiTableMigration;
import app.common.WeatherDao;
import app.common.WeatherMigration2To3;
import app.repository.LocateRepository;
import app.repository.WeatherRepository;

import androidx.room.Room;

import okhttp3.OkHttpClient;

import com.altetix.weather.forecast.live.widget.model.api.AirService;
import com.altetix.weather.forecast.live.widget.model.api.DataInfoService;
import com.altetix.weather.forecast.live.widget.util.DataDb;
import com.altetix.weather.forecast.live.widget.util.SpUtils;
import com.altetix.weather.forecast.live.widget.util.Utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import dagger.Module;
import dagger.Provides;

@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
    /**
     * The setting (a system property) that points every outside service the app calls (the data
     * API, the air-quality feed and the radar) at one server, e.g. the stand-in server on this
     * machine: "http://127.0.0.1:8790/". Unset, each service keeps its own address.
     */
    public static final String SERVER_URL_SETTING = "app.server.url";

    @NotNull
    public static String serverUrl(@NotNull String defaultUrl) {
        // Read on every call rather than once, so a property set after startup still affects
        // services built later.
        String url = System.getProperty(SERVER_URL_SETTING);
        // An empty property counts as unset, so both null and "" fall back to defaultUrl.
        return url == null || url.isEmpty() ? defaultUrl : url;
    }

    /** A full URL (e.g. one of Remote Config's) on the setting's server, path and query kept. */
    @NotNull
    public static String onServer(@NotNull String url) {
        // The empty default makes server empty exactly when the property is unset or empty, and
        // that is the signal to return url unchanged.
        String server = serverUrl("");
        return server.isEmpty() || url.isEmpty() ? url : server + url.replaceFirst("^\\w+://[^/]+/", "");
    }

    public AppModule() {
    }

    @Singleton
    @Provides
    @NotNull
    public final Context provideContext(@NotNull Application application) {
        // The Intrinsics checks throw a NullPointerException naming the argument, the same
        // non-null checks a Kotlin caller gets.
        Intrinsics.checkNotNullParameter(application, "application");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return applicationContext;
    }

    @Singleton
    @Provides
    @NotNull
    public final LocateRepository provideDataRepository(@NotNull DataInfoService apiService, @NotNull WeatherDao dao, @NotNull DataDb db) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(db, "db");
        // LocateRepository receives both the DAO and the database that DAO came from.
        return new LocateRepository(apiService, dao, db);
    }

    @Singleton
    @Provides
    @NotNull
    public final WeatherRepository provideAqiRepository(@NotNull DataInfoService apiService, @NotNull AirService aqiApi, @NotNull WeatherDao dao) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(aqiApi, "aqiApi");
        Intrinsics.checkNotNullParameter(dao, "dao");
        return new WeatherRepository(apiService, aqiApi, dao);
    }

    @Provides
    @NotNull
    public final AirService provideAirService() {
        // This method is not marked singleton, so every injection builds a new Retrofit and
        // AirService. Its client is the default one, without the ApiKeyInterceptor that
        // provideDataInfoService adds.
        Object create = new Retrofit.Builder().baseUrl(serverUrl("https://api.waqi.info/")).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(AirService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (AirService) create;
    }

    @Singleton
    @Provides
    @NotNull
    public final WeatherDao provideDao(@NotNull DataDb db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // The DAO comes from the singleton DataDb, so all of its users share one database handle.
        return db.weatherDao();
    }

    @Singleton
    @Provides
    @NotNull
    public final DataDb provideDatabase() {
        // Takes its context from Utils rather than from the injected Context, so it relies on
        // Utils already holding the app context when the database is first requested.
        Context context = Utils.Companion.getAppContext();
        // Room applies the listed migrations where their version ranges fit.
        // fallbackToDestructiveMigration makes Room drop and recreate the tables, losing their
        // rows, when no migration path covers an upgrade.
        return (DataDb) Room.databaseBuilder(context, DataDb.class, "WDataInfoDataBase.db")
                .addMigrations(new AqiTableMigration(), new WeatherMigration2To3())
                .fallbackToDestructiveMigration().build();
    }

    @Singleton
    @Provides
    @NotNull
    public final DataInfoService provideDataInfoService(@NotNull ApiKeyInterceptor interceptor) {
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        Retrofit.Builder builder = new Retrofit.Builder();
        // The interceptor is attached only to this service's OkHttp client, so every
        // DataInfoService request passes through it.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(interceptor);
        Object create = builder.client(clientBuilder.build()).baseUrl(serverUrl("https://api.accuweather.com/")).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build().create(DataInfoService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (DataInfoService) create;
    }

    @Singleton
    @Provides
    @NotNull
    public final SpUtils provideUtils() {
        // Returns the shared SpUtils default instead of creating an instance. UtilsFactory calls
        // the same getter directly.
        return SpUtils.factory.getDefault();
    }

    public AppModule(int ignored) {
    }
}
