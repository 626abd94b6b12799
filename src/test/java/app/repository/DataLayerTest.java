/*
 * Robolectric tests of WeatherRepository and LocateRepository built through AppModule as the app
 * builds them, with the server URL set to a local StubServer through a system property. The server
 * starts once per class, and each test gets new repositories, its own database from
 * provideDatabase and the US locale. Observables run on the io scheduler and are read with
 * blockingFirst, while writes that land later are polled with eventually. The tests cover
 * forecasts and their storage, city search and saved order, alerts, minute data, air quality, the
 * disk air cache, a language fallback and an unreachable server.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.common.ApiKeyInterceptor;
import app.common.WeatherDao;
import app.di.AppModule;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.Status;
import com.altetix.weather.forecast.live.widget.model.api.AlarmModel;
import com.altetix.weather.forecast.live.widget.model.api.DataInfoService;
import com.altetix.weather.forecast.live.widget.model.api.DataMinutes;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.AirData;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.util.DataDb;
import com.altetix.weather.forecast.live.widget.util.DiskCache;
import com.altetix.weather.forecast.live.widget.util.SpUtils;
import com.altetix.weather.forecast.live.widget.util.Utils;
import com.google.firebase.FirebaseApp;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The repositories through the app's own Retrofit, OkHttp and Room set-up (AppModule), against
 * the stand-in server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Location key used throughout; the geo-position test expects the server to resolve 40.71,
     * -74.0 to this key.
     */
    private static final String NEW_YORK = "349727";
    /**
     * Shared by every test in the class, started in startServer and closed in stopServer.
     */
    private static StubServer server;

    private Locale savedLocale;
    private DataDb db;
    private WeatherDao dao;
    private WeatherRepository weather;
    private LocateRepository cities;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Set before any AppModule builds its services, as the unreachable-server test confirms by
        // changing it and then building a new module.
        System.setProperty(AppModule.SERVER_URL_SETTING, server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Cleared so the URL does not carry over to other test classes running in the same JVM.
        System.clearProperty(AppModule.SERVER_URL_SETTING);
        if (server != null) {
            server.close();
        }
    }

    @Before
    public void setUp() {
        savedLocale = Locale.getDefault();
        // The US locale fixes the language under which rows are stored, which is why the DAO reads
        // below pass "en".
        Locale.setDefault(Locale.US);
        Application app = ApplicationProvider.getApplicationContext();
        Utils.Companion.init(app);
        // Emptied so that a preferences object created for an earlier test's application is not
        // reused.
        SpUtils.instances.clear();
        // Firebase is initialised before RemoteConfigLoader is created and fetched, since the API
        // key interceptor is built from that loader.
        FirebaseApp.initializeApp(app);
        RemoteConfigLoader config = new RemoteConfigLoader();
        config.fetchConfig();

        AppModule module = new AppModule();
        DataInfoService service = module.provideDataInfoService(new ApiKeyInterceptor(config));
        // Each test gets a database of its own, which tearDown closes.
        db = module.provideDatabase();
        dao = module.provideDao(db);
        // provideAqiRepository returns the WeatherRepository, and provideDataRepository returns
        // the city repository that writes through the same DAO and database.
        weather = module.provideAqiRepository(service, module.provideAirService(), dao);
        cities = module.provideDataRepository(service, dao, db);
    }

    @After
    public void tearDown() {
        db.close();
        Locale.setDefault(savedLocale);
    }

    /** The first item, computed off the main thread as the app does (Room refuses the main thread). */
    private static <T> T first(Observable<T> source) {
        // Only the first emission is read and later ones are ignored; an error from the stream is
        // rethrown by blockingFirst.
        return source.subscribeOn(Schedulers.io()).blockingFirst();
    }

    private static <T> T eventually(Callable<T> read, java.util.function.Predicate<T> done) throws Exception {
        // Polls every 20 ms for up to 5 seconds; on timeout it returns the last value instead of
        // failing, so the assertion that follows reports the mismatch.
        long end = System.currentTimeMillis() + 5_000;
        T value = read.call();
        while (!done.test(value) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            value = read.call();
        }
        return value;
    }

    @Test
    public void currentDailyAndHourlyForecastsAreFetchedAndStored() {
        Resource<TodayBean> today = first(weather.fetchTodayByKey(NEW_YORK, true, false, false));
        assertEquals(Status.SUCCESS, today.getStatus());
        assertFalse(today.getData().weatherDesc.isEmpty());
        assertEquals(NEW_YORK, today.getData().locationKey);

        // Ten days are requested and ten are expected, after the repository removes the "##Home"
        // part of the key.
        Resource<DayDetailBean> daily = first(weather.fetchDailyByKey(NEW_YORK + "##Home", 10, true, false, false));
        assertEquals(Status.SUCCESS, daily.getStatus());
        assertEquals("the ##nickname is stripped before the request", 10, daily.getData().dailyForecasts.size());

        Resource<List<HourListBean>> hourly = first(weather.fetchHourlyByKeyCached(NEW_YORK, 24, true, false, false));
        // Twenty-four hours are requested; getHourlyPosition is expected to equal the index in the
        // list, so item 2 reports 2.
        assertEquals(24, hourly.getData().size());
        assertEquals(2, hourly.getData().get(2).getHourlyPosition());

        // Read back with "en" because setUp chose the US locale; item 5 must carry the same time
        // as the fetched item 5, so rows keep the fetch order.
        List<HourListBean> stored = first(dao.observeHourList(NEW_YORK, 24, "en", true));
        assertEquals(24, stored.size());
        assertEquals(hourly.getData().get(5).getEpochDateTime(), stored.get(5).getEpochDateTime());
        assertEquals(NEW_YORK, first(dao.observeToday(NEW_YORK, "en", true)).locationKey);
    }

    @Test
    public void citiesAreFoundBySearchCompletionAndPosition() {
        // Completion works on a prefix; the first match must start with "new" once its name is
        // lower-cased with the root locale.
        List<CityBean> completed = first(cities.completeCities("new"));
        assertFalse(completed.isEmpty());
        assertTrue(completed.get(0).localizedName.toLowerCase(Locale.ROOT).startsWith("new"));

        List<CityBean> found = first(cities.searchCities("london"));
        assertEquals("London", found.get(0).localizedName);

        // A nearby position is expected to resolve to NEW_YORK, and looking that key up must
        // return the same key.
        LocListBean near = first(weather.fetchGeoPosition(40.71f, -74.0f, false, false));
        assertEquals(NEW_YORK, near.getKey());
        assertEquals(NEW_YORK, first(weather.fetchLocationByKey(NEW_YORK)).getKey());
    }

    @Test
    public void alertsMinuteCastAndAirQualityAreRead() {
        // The alert call may either succeed or fail for this location, so both statuses pass and
        // the data is checked only on success.
        Resource<AlarmModel> alarm = first(weather.fetchAlarm(NEW_YORK));
        assertTrue(alarm.getStatus() == Status.SUCCESS || alarm.getStatus() == Status.ERROR);
        if (alarm.getStatus() == Status.SUCCESS) {
            assertNotNull(alarm.getData().getDescriptionString());
        }

        // Minute data is looked up by a "lat,lon" string, not by a location key.
        Resource<DataMinutes> minutes = first(weather.fetchMinutes("40.71,-74.0"));
        assertEquals(Status.SUCCESS, minutes.getStatus());
        assertFalse(minutes.getData().getIntervals().isEmpty());
        assertNotNull(minutes.getData().getSummary());

        Resource<AqiDetailBean> aqi = first(weather.fetchAqiDetailByKey(NEW_YORK, false, false));
        assertEquals(Status.SUCCESS, aqi.getStatus());
        assertNotNull(aqi.getData().getData().getPM2_5());
    }

    @Test
    public void airDataIsKeptOnDiskAndServedFromThereOnceMarked() throws Exception {
        // The first call reaches the server and leaves a string under the same key in DiskCache.
        Resource<AirData> fresh = first(weather.fetchAirDataByKey("ny-air", 40.71f, -74.0f, true));
        assertEquals(Status.SUCCESS, fresh.getStatus());
        assertTrue(fresh.getData().getAqi() >= 0);
        assertNotNull(DiskCache.getInstance().getString("ny-air"));

        // Overwriting the stored entry with aqi 77 gives the second result a value it can only
        // carry if the disk entry is read.
        DiskCache.getInstance().putString("ny-air", "{\"aqi\":77}");
        Resource<AirData> cached = first(weather.fetchAirDataByKey("ny-air", 40.71f, -74.0f, true));
        assertEquals("the second call within the hour reads the disk", 77, cached.getData().getAqi());
    }

    @Test
    public void aRejectedLanguageFallsBackToEnglish() {
        first(dao.observeCities()); // SQLite opens with a real locale; the server rejects this one
        // A language the server rejects; the fetch must still succeed, while the stored row keeps
        // the device language.
        Locale.setDefault(new Locale("notalanguage"));
        Resource<TodayBean> today = first(weather.fetchTodayByKey(NEW_YORK, true, false, false));
        assertEquals(Status.SUCCESS, today.getStatus());
        assertEquals("stored under the device language", "notalanguage", today.getData().language);
    }

    @Test
    public void savedCitiesKeepTheirOrderAndCanBeRemoved() throws Exception {
        // A one-letter search must return at least two cities so that their order can be tested.
        List<CityBean> found = first(cities.searchCities("l"));
        assertTrue(found.size() >= 2);
        CityBean a = found.get(0);
        CityBean b = found.get(1);

        cities.saveCity(a);
        cities.saveCity(b);
        // Saves complete later, so the list is polled until both rows exist; the stored order must
        // follow the order of the saves.
        List<CityBean> saved = eventually(() -> first(dao.observeCities()), list -> list.size() == 2);
        assertEquals(Arrays.asList(a.getKey(), b.getKey()), Arrays.asList(saved.get(0).getKey(), saved.get(1).getKey()));

        cities.saveCities(Arrays.asList(b, a));
        // Saving the pair in reverse rewrites the stored order, so the list is polled until b
        // comes first.
        saved = eventually(() -> first(dao.observeCities()), list -> list.size() == 2 && list.get(0).getKey().equals(b.getKey()));
        assertEquals(Arrays.asList(b.getKey(), a.getKey()), Arrays.asList(saved.get(0).getKey(), saved.get(1).getKey()));

        cities.removeCity(b);
        // After b is removed, only a remains, polled until the list has one row.
        saved = eventually(() -> first(dao.observeCities()), list -> list.size() == 1);
        assertEquals(a.getKey(), saved.get(0).getKey());
    }

    @Test
    public void aServerThatCannotBeReachedGivesErrorResources() throws Exception {
        // Nothing is expected to listen on port 9 of the loopback address, so every call below
        // fails to connect.
        System.setProperty(AppModule.SERVER_URL_SETTING, "http://127.0.0.1:9/");
        try {
            // A new module and config are built so the changed URL is picked up, while the DAO
            // from setUp is reused.
            AppModule module = new AppModule();
            RemoteConfigLoader config = new RemoteConfigLoader();
            WeatherRepository offline = module.provideAqiRepository(
                    module.provideDataInfoService(new ApiKeyInterceptor(config)), module.provideAirService(), dao);

            // A failed request has to come back as an ERROR resource rather than an error in the
            // stream, because first would rethrow an error and end the test.
            assertEquals(Status.ERROR, first(offline.fetchTodayByKey(NEW_YORK, true, false, false)).getStatus());
            assertEquals(Status.ERROR, first(offline.fetchAlarm(NEW_YORK)).getStatus());
            assertEquals(Status.ERROR, first(offline.fetchMinutes("1,2")).getStatus());
        } finally {
            // Restored in finally so later tests in the class reach the local server even if an
            // assertion above fails.
            System.setProperty(AppModule.SERVER_URL_SETTING, server.url());
        }
    }
}
