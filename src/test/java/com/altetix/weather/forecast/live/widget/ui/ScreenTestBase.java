package com.altetix.weather.forecast.live.widget.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import airquality.AirQualityViewModel;
import app.common.Analytics;
import app.common.ApiKeyInterceptor;
import app.di.AppModule;
import app.forecast.day.DayDetailViewModel;
import app.repository.LocateRepository;
import app.repository.RemoteConfigLoader;
import app.repository.StubServer;
import app.repository.WeatherRepository;
import com.altetix.weather.forecast.live.widget.App;
import com.altetix.weather.forecast.live.widget.model.api.DataInfoService;
import com.altetix.weather.forecast.live.widget.ui.hour.HourListViewModel;
import com.altetix.weather.forecast.live.widget.util.DataDb;
import com.altetix.weather.forecast.live.widget.util.IapManager;
import com.altetix.weather.forecast.live.widget.util.SpUtils;
import com.altetix.weather.forecast.live.widget.util.Utils;
import com.google.firebase.FirebaseApp;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The detail screens against the stand-in server, through the app's repository: each test's
 * application hands the screens view models built on that repository.
 */
public abstract class ScreenTestBase {
    protected static final String NEW_YORK = "349727";
    private static StubServer server;

    protected ScreenTestApp app;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    protected WeatherRepository weather;
    protected LocateRepository cities;
    protected DataDb db;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(AppModule.SERVER_URL_SETTING, server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty(AppModule.SERVER_URL_SETTING);
        if (server != null) {
            server.close();
        }
    }

    @Before
    public void setUpRepository() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // The screens ask App.instance whether location is allowed: an App on this test's context.
        App instance = new App();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(instance, app);
        App.instance = instance;
        Utils.Companion.init(app);
        SpUtils.instances.clear();
        IapManager.premiumState.setValue(false);
        FirebaseApp.initializeApp(app);
        Analytics.INSTANCE.init(app);
        RemoteConfigLoader config = new RemoteConfigLoader();
        config.fetchConfig();
        AppModule module = new AppModule();
        db = module.provideDatabase();
        DataInfoService service = module.provideDataInfoService(new ApiKeyInterceptor(config));
        weather = module.provideAqiRepository(service, module.provideAirService(), module.provideDao(db));
        cities = module.provideDataRepository(service, module.provideDao(db), db);
        app.viewModels.put(HourListViewModel.class, () -> new HourListViewModel(app, weather));
        app.viewModels.put(DayDetailViewModel.class, () -> new DayDetailViewModel(app, weather));
        app.viewModels.put(AirQualityViewModel.class, () -> new AirQualityViewModel(app, weather));
    }

    @After
    public void closeScreens() {
        // Closed screens stop observing the shared premium state that the next test resets.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        db.close();
    }

    /** Opens a screen (created, started, resumed); the test's end closes it. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Recreates a screen that the test opened, as turning the phone does, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("not opened by this test");
    }

    /** Closes a screen that the test opened. */
    protected void close(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
                opened.remove(controller);
                return;
            }
        }
    }

    /** The first item of a request, run off the main thread. */
    protected static <T> T first(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the requests answer on other threads). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
    }
}
