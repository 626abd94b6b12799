/*
 * Runs the app's background work under Robolectric against a StubServer, whose URL goes into a
 * system property once per class before setUp builds any AppModule service. Each setUp builds a
 * real database, dao and the two repositories through AppModule, fixes the locale to US and marks
 * the device online. It also sets New York as the default city and temperature unit 0, and
 * tearDown closes the database and restores the locale. Workers come from
 * TestListenableWorkerBuilder through a factory that hands each worker class this test's
 * repositories, and they run on a separate thread. The tests then read the outcome from
 * ConstantData, the shadowed notification manager, started services and activities, JobScheduler
 * and a test WorkManager.
 */
package com.altetix.weather.forecast.live.widget.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.base.ConstantData;
import app.common.Analytics;
import app.common.ApiKeyInterceptor;
import app.common.WeatherDao;
import app.di.AppModule;
import app.notify.style.DataInformationUpdateWorkerBuilder;
import app.notify.style.DataInformationUpdateWorkerCreator;
import app.notify.style.NotificationFactory;
import app.notify.style.PeriodTaskWorkerBuilder;
import app.notify.style.PeriodTaskWorkerCreator;
import app.notify.style.PushNotifyWorkerBuilder;
import app.notify.style.PushNotifyWorkerCreator;
import app.notify.style.WidgetUpdateWorkBuilder;
import app.notify.style.WidgetUpdateWorkCreator;
import app.prefs.AppSettings;
import app.repository.LocateRepository;
import app.repository.RemoteConfigLoader;
import app.repository.StubServer;
import app.repository.WeatherRepository;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.Status;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.service.every.EveryDayJobService;
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity;
import com.altetix.weather.forecast.live.widget.ui.every.EveryDayDataInfoActivity;
import com.altetix.weather.forecast.live.widget.util.DataDb;
import com.altetix.weather.forecast.live.widget.util.SpUtils;
import com.altetix.weather.forecast.live.widget.util.Utils;
import com.google.firebase.FirebaseApp;
import executors.AppExecutors;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The background jobs: the data update, alert and push workers (built through their own
 * creator classes, as the app's worker factory does), the notification styles, and the
 * scheduling at boot; against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * City key that setUp makes the default location and that the tests expect back in stored
     * data.
     */
    private static final String NEW_YORK = "349727";
    /**
     * Static so that one server serves every test in the class; startServer creates it and
     * stopServer closes it.
     */
    private static StubServer server;

    private Application app;
    private Locale savedLocale;
    private DataDb db;
    private WeatherDao dao;
    private WeatherRepository weather;
    private LocateRepository cities;
    private NotificationManager notifications;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Set in @BeforeClass so the URL is already in place when each setUp creates AppModule's
        // services.
        System.setProperty(AppModule.SERVER_URL_SETTING, server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Cleared before the server closes, so no later test class picks up the URL of a closed
        // server.
        System.clearProperty(AppModule.SERVER_URL_SETTING);
        if (server != null) {
            server.close();
        }
    }

    @Before
    public void setUp() {
        // The locale is saved so tearDown can restore it; US keeps locale-dependent output steady,
        // and the widget test reads the stored location under language "en".
        savedLocale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        app = ApplicationProvider.getApplicationContext();
        Utils.Companion.init(app);
        // Dropping cached SpUtils instances makes later getOrCreate calls build fresh ones against
        // this test's application instead of reusing an earlier test's.
        SpUtils.instances.clear();
        // Firebase is initialized first because Analytics.init and the remote config loader come
        // after it in this order.
        FirebaseApp.initializeApp(app);
        Analytics.INSTANCE.init(app);
        RemoteConfigLoader config = new RemoteConfigLoader();
        // The config is fetched before it is handed to the ApiKeyInterceptor instances below.
        config.fetchConfig();
        AppModule module = new AppModule();
        db = module.provideDatabase();
        dao = module.provideDao(db);
        // Both repositories share one dao, and each service call gets its own interceptor; the
        // factory's lambdas read these fields when a worker is built, so workers always see this
        // test's repositories.
        weather = module.provideAqiRepository(module.provideDataInfoService(new ApiKeyInterceptor(config)), module.provideAirService(), dao);
        cities = module.provideDataRepository(module.provideDataInfoService(new ApiKeyInterceptor(config)), dao, db);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The device is online.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A capability set holding only INTERNET is attached to the active network, so
        // connectivity checks in the workers find the device online.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        AppSettings.INSTANCE.setDefaultLocation(NEW_YORK);
        AppSettings.INSTANCE.setTempUnit(0);
    }

    @After
    public void tearDown() {
        // Closing the database here keeps it from leaking into the next test, which builds its
        // own.
        db.close();
        Locale.setDefault(savedLocale);
    }

    /** Builds each worker with the real repositories through its own builder and creator. */
    private final WorkerFactory factory = new WorkerFactory() {
        @Override
        public ListenableWorker createWorker(@NonNull Context context, @NonNull String name, @NonNull WorkerParameters params) {
            // Names are compared with fully qualified class names; a name matching none of the
            // four worker classes falls through to null.
            if (name.equals(DataInformationUpdateWorker.class.getName())) {
                return new DataInformationUpdateWorkerBuilder(new DataInformationUpdateWorkerCreator(() -> weather, () -> cities)).create(context, params);
            } else if (name.equals(PeriodTaskWorker.class.getName())) {
                return new PeriodTaskWorkerBuilder(new PeriodTaskWorkerCreator(() -> weather)).create(context, params);
            } else if (name.equals(PushNotifyWorker.class.getName())) {
                return new PushNotifyWorkerBuilder(new PushNotifyWorkerCreator(() -> weather)).create(context, params);
            } else if (name.equals(WidgetUpdateWork.class.getName())) {
                return new WidgetUpdateWorkBuilder(new WidgetUpdateWorkCreator(() -> weather, () -> cities)).create(context, params);
            }
            return null;
        }
    };

    private <W extends ListenableWorker> W worker(Class<W> type, Data input) {
        // build() goes through the factory above, so the worker gets its builder, creator and
        // repositories rather than a bare constructor.
        return TestListenableWorkerBuilder.from(app, type).setWorkerFactory(factory).setInputData(input).build();
    }

    /** WorkManager runs a worker off the main thread (Room refuses the main thread): so does this. */
    private static ListenableWorker.Result run(androidx.work.Worker worker) throws Exception {
        // Only synchronous Worker subclasses fit here; doWork runs on a new single thread, and a
        // run longer than 30 seconds throws TimeoutException and fails the test.
        return Executors.newSingleThreadExecutor().submit(worker::doWork).get(30, TimeUnit.SECONDS);
    }

    private static <T> T first(Observable<T> source) {
        // Subscribing on the io scheduler keeps database reads off the test thread; blockingFirst
        // waits for the first item and throws if the source completes empty.
        return source.subscribeOn(Schedulers.io()).blockingFirst();
    }

    @Test
    public void dataUpdateWorkerStoresTodayHourlyAndDailyAndStartsTheNotification() throws Exception {
        // The notification setting is on so that a successful update also starts
        // NotificationCompatService, checked at the end.
        AppSettings.INSTANCE.setNotification(true);
        ListenableWorker.Result result = run(worker(DataInformationUpdateWorker.class,
                new Data.Builder().putBoolean("argumentsKey", false).build()));
        assertEquals(ListenableWorker.Result.success(), result);

        // The results are stored on the app's executor and posted to the main thread.
        CountDownLatch stored = new CountDownLatch(1);
        // The countdown is queued on AppExecutors behind the worker's storing tasks; once it runs,
        // the main looper is idled so the results posted there reach ConstantData.
        AppExecutors.instance().execute(stored::countDown);
        assertTrue(stored.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(NEW_YORK, ConstantData.INSTANCE.getLocation().getKey());
        assertEquals(Status.SUCCESS, ConstantData.INSTANCE.getTodayPrimary().getStatus());
        // The server's hourly list holds 24 entries and its daily forecast 10, the counts the
        // worker asks for.
        assertEquals(24, ConstantData.INSTANCE.getHourly().getData().size());
        assertEquals(10, ConstantData.INSTANCE.getDayDetail().getData().getDailyForecasts().size());
        // getNextStartedService gives null when nothing was started, so a missing start fails here
        // with a NullPointerException.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationCompatService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void alertWorkerNotifiesOncePerAlertId() throws Exception {
        // The stand-in's alerts follow its computed weather: take a city that has one now.
        String key = null;
        // Up to 150 top cities are scanned in order, and the first one whose alarm fetch reports
        // SUCCESS is used.
        List<LocListBean> cities = first(weather.fetchTopCities(150)).getData();
        for (LocListBean city : cities) {
            if (first(weather.fetchAlarm(city.getKey())).getStatus() == Status.SUCCESS) {
                key = city.getKey();
                break;
            }
        }
        if (key == null) {
            // No city has an alert at this hour: the worker posts nothing.
            AppSettings.INSTANCE.setDefaultLocation(cities.get(0).getKey());
            assertEquals(ListenableWorker.Result.success(), run(worker(PeriodTaskWorker.class, Data.EMPTY)));
            assertNull(shadowOf(notifications).getNotification(PeriodTaskWorker.Companion.getNOTIFICATION_ID()));
            return;
        }
        AppSettings.INSTANCE.setDefaultLocation(key);
        int alertId = first(weather.fetchAlarm(key)).getData().getAlertID();
        SpUtils alerts = SpUtils.factory.getOrCreate("preferencesConfig", 0);
        // The stored last alert id is set to a different value, alertId + 1, so the worker treats
        // the current alert as new.
        alerts.putIntValue("sp_last_alert_id", alertId + 1, true);

        assertEquals(ListenableWorker.Result.success(), run(worker(PeriodTaskWorker.class, Data.EMPTY)));
        Notification alert = shadowOf(notifications).getNotification(PeriodTaskWorker.Companion.getNOTIFICATION_ID());
        assertNotNull(alert);
        assertOpensMain(alert.contentIntent, "HANDLER_ACTION_ALARM_NOTIFY");
        assertEquals(first(weather.fetchAlarm(key)).getData().getDescriptionString(),
                alert.extras.getString(Notification.EXTRA_TITLE));
        // After posting, the worker stores the alert's id, which is the value the second run
        // compares against.
        assertEquals(alertId, alerts.getIntValue("sp_last_alert_id", -1));

        // The same alert again: nothing new is posted.
        notifications.cancelAll();
        run(worker(PeriodTaskWorker.class, Data.EMPTY));
        assertNull(shadowOf(notifications).getNotification(PeriodTaskWorker.Companion.getNOTIFICATION_ID()));
    }

    @Test
    public void pushWorkerNotifiesAtMostOnceADay() throws Exception {
        AppSettings.INSTANCE.setBriefing(true);
        // Removing the stored push time makes the first run count as the first of its day.
        SpUtils.factory.getOrCreate("preferencesConfig", 0).removeKey("sp_local_pushtime", true);

        run(worker(PushNotifyWorker.class, Data.EMPTY));
        assertOpensMain(shadowOf(notifications).getNotification(PushNotifyWorker.NOTIFICATION_ID).contentIntent,
                "HANDLER_ACTION_PUSH_NOTIFY");

        // The second run happens on the same day, so it succeeds yet posts nothing.
        notifications.cancelAll();
        assertEquals(ListenableWorker.Result.success(), run(worker(PushNotifyWorker.class, Data.EMPTY)));
        assertNull(shadowOf(notifications).getNotification(PushNotifyWorker.NOTIFICATION_ID));

        // With the briefing off nothing is posted either, even on a new day.
        SpUtils.factory.getOrCreate("preferencesConfig", 0).removeKey("sp_local_pushtime", true);
        AppSettings.INSTANCE.setBriefing(false);
        run(worker(PushNotifyWorker.class, Data.EMPTY));
        assertNull(shadowOf(notifications).getNotification(PushNotifyWorker.NOTIFICATION_ID));
    }

    @Test
    public void everyStyleBuildsItsNotificationFromTheSameData() {
        TodayBean today = first(weather.fetchTodayByKey(NEW_YORK, true, false, false)).getData();
        List<HourListBean> hours = first(weather.fetchHourlyByKeyCached(NEW_YORK, 24, true, false, false)).getData();
        DayDetailBean days = first(weather.fetchDailyByKey(NEW_YORK, 10, true, false, false)).getData();
        LocListBean location = first(weather.fetchLocationByKey(NEW_YORK));
        // Styles 0 through 5 each get the same today, hourly, daily and location data.
        for (int style : Arrays.asList(0, 1, 2, 3, 4, 5)) {
            Notification notification = NotificationFactory.INSTANCE.createNotification(app, style, "channel")
                    .buildNotification(today, hours, days, location);
            assertNotNull("style " + style, notification.contentView);
            assertEquals("style " + style, "channel", notification.getChannelId());
            // FLAG_NO_CLEAR must be set in every style, so the user cannot clear the notification
            // in bulk.
            assertTrue("style " + style, (notification.flags & Notification.FLAG_NO_CLEAR) != 0);
            assertOpensMain(notification.contentIntent, "HANDLER_ACTION_NOTIFY");
        }
        // Style 1 has its own layout.
        assertEquals(R.layout.provider_notification_type_one, NotificationFactory.INSTANCE.createNotification(app, 1, "channel")
                .buildNotification(today, hours, days, location).contentView.getLayoutId());
    }

    /** A tap on the notification opens the main screen with the notification's action. */
    private static void assertOpensMain(PendingIntent tap, String action) {
        // Robolectric's shadow keeps the Intent that the PendingIntent was built from.
        Intent intent = shadowOf(tap).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(action, intent.getAction());
    }

    @Test
    public void briefingJobRunAsJobSchedulerRunsItOpensTheDailyBriefing() throws Exception {
        AppSettings.INSTANCE.setBriefing(true);
        EveryDayJobService job = Robolectric.buildService(EveryDayJobService.class).create().get();
        // The JobParameters carry only the job id; every other argument is null, 0 or false.
        job.onStartJob(new JobParameters(null, null, EveryDayJobService.JOB_ID, null, null, null, 0, false, false, false, null, null, null));
        // The loop polls for up to 200 × 50 ms, about 10 seconds, and idles the main looper each
        // time, so work posted from another thread can start the activity.
        for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(EveryDayDataInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bootSchedulesTheDataUpdateThePushAndTheBriefingAndTheAlertCheckIsScheduled() throws Exception {
        // A synchronous executor and a factory that builds nothing mean the test WorkManager only
        // records what was enqueued.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setWorkerFactory(new WorkerFactory() {
                    @Override
                    public ListenableWorker createWorker(@NonNull Context c, @NonNull String n, @NonNull WorkerParameters p) {
                        return null;  // only what is enqueued counts here
                    }
                }).build());
        WorkManager work = WorkManager.getInstance(app);
        AppSettings.INSTANCE.setNotification(true);
        AppSettings.INSTANCE.setBriefing(true);
        // Both the receiver's initialized flag and the last update time are static state an
        // earlier test may have set; resetting them lets the boot handling schedule again.
        BootBroadcastReceiver.Companion.setInitialized(false);
        WidgetWorkScheduler.lastUpdateTime = 0;

        new BootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, work.getWorkInfosForUniqueWork(WidgetWorkScheduler.uniquePeriodicUpdateTask).get().size());
        assertEquals(1, work.getWorkInfosForUniqueWork(WidgetWorkScheduler.uniquePeriodicLocationPush).get().size());
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(jobs.getPendingJob(EveryDayJobService.JOB_ID));
        // Boot alone leaves the alert check unscheduled; the explicit schedule call below adds it,
        // together with one work tagged periodicTaskAction.
        assertTrue(work.getWorkInfosForUniqueWork(WidgetWorkScheduler.uniquePeriodicCheckTask).get().isEmpty());

        WidgetWorkScheduler.instance.schedule(app);
        assertEquals(1, work.getWorkInfosByTag(WidgetWorkScheduler.periodicTaskAction).get().size());
        assertEquals(1, work.getWorkInfosForUniqueWork(WidgetWorkScheduler.uniquePeriodicCheckTask).get().size());
    }

    @Test
    public void widgetWorkFetchesTheCityOfItsWidgets() throws Exception {
        // Widget ids 5 and 9 are bound to New York, matching the ids passed in the worker's input.
        AppSettings.INSTANCE.setWelcome(5, NEW_YORK);
        AppSettings.INSTANCE.setWelcome(9, NEW_YORK);
        ListenableWorker.Result result = run(worker(WidgetUpdateWork.class, new Data.Builder()
                .putIntArray(WidgetUpdateWork.Companion.getWidgetIdKey(), new int[]{5, 9})
                .putInt(WidgetUpdateWork.Companion.getRequestTypeKey(), WidgetUpdateWork.Companion.getTypeLocal())
                .build()));
        assertEquals(ListenableWorker.Result.success(), result);
        // The city's forecast was fetched and stored under its key.
        assertEquals(NEW_YORK, first(dao.observeLocation(NEW_YORK, "en")).getKey());
        assertEquals(10, first(weather.fetchDailyByKey(NEW_YORK, 10, true, false, true)).getData().getDailyForecasts().size());
    }
}
