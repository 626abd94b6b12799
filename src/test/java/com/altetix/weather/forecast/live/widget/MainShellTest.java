package com.altetix.weather.forecast.live.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.service.NotificationCompatService;
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler;
import com.altetix.weather.forecast.live.widget.ui.city.CityListFragment;
import com.altetix.weather.forecast.live.widget.ui.city.MapChooseCityActivity;
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity;
import com.altetix.weather.forecast.live.widget.util.IapManager;
import com.altetix.weather.forecast.live.widget.util.SpUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.di.AppModule;
import app.home.HomeFragment;
import app.home.WelcomeFragment;
import app.rx.schedulers.EventBus;
import app.rx.schedulers.Priority;
import app.repository.StubServer;
import app.widget.ui.TabbedThemePagerFragment;
import ratedialog.RateUsDialog;

/** J1 the app's start, J2 the splash, J3 the main shell, under the app's own App and Hilt graph. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(AppModule.SERVER_URL_SETTING, server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // The property is cleared before the server stops, so a later class in the same JVM does
        // not read a URL with no server behind it.
        System.clearProperty(AppModule.SERVER_URL_SETTING);
        server.close();
    }

    /**
     * Scans only the fragments added directly to the activity's support fragment manager, not
     * child fragments. Returns the first instance of the type in that list, or null when there is
     * none; a null result makes a chained isVisible() throw.
     */
    private static <T extends Fragment> T find(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void appStartsInItsMainProcessAndPostsTheNotificationThenTheDataUpdates() throws Exception {
        App app = ApplicationProvider.getApplicationContext();
        // The App's start-up has already run with Robolectric's creation of the Application, yet
        // no service has been started at this point.
        assertTrue(App.Companion.getInitialized());
        assertEquals(app, App.instance);
        assertNull(shadowOf(app).getNextStartedService());

        // Sets the flag in the "preferencesConfig" store. Within 3 seconds of looper time after
        // that, the notification service must have been started.
        SpUtils.factory.getOrCreate("preferencesConfig", 0).putBooleanValue("preferencesLocalisedPermission", true, false);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationCompatService.class.getName(), started.getComponent().getClassName());

        // Two more seconds of looper time, after which the widget update work must be enqueued
        // under its unique name with at least one WorkInfo.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        List<WorkInfo> work = WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork(WidgetWorkScheduler.instance.getUniqueUpdateName()).get();
        assertFalse(work.isEmpty());
    }

    @Test
    public void launcherShowsTheSplashFirstAndTheTabsSwitchHomeLocationsThemes() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(ApplicationProvider.getApplicationContext(), MainActivity.class);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        assertNotNull(find(screen, WelcomeFragment.class));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.contains("FE_MAIN_SPLASH_TO_MAIN")));

        BottomNavigationView tabs = screen.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.menu_id_loc);
        // Each tab change's posted work runs before the checks. Each check proves the new tab's
        // fragment is visible and the previous tab's fragment is not.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(screen, CityListFragment.class).isVisible());
        assertFalse(find(screen, HomeFragment.class).isVisible());
        tabs.setSelectedItemId(R.id.menu_id_theme);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(screen, TabbedThemePagerFragment.class).isVisible());
        assertFalse(find(screen, CityListFragment.class).isVisible());
        tabs.setSelectedItemId(R.id.menu_id_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(screen, HomeFragment.class).isVisible());
    }

    @Test
    public void aDrawerItemThatOpensTheSettingsClosesTheDrawer() {
        Intent widget = MainActivity.Companion.createIntent(ApplicationProvider.getApplicationContext(),
                MainActivity.HANDLER_ACTION_WIDGET).putExtra(MainActivity.HANDLER_ACTION_SPLASH_SHOW, false);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, widget).setup().get();
        // The drawer is reached through its content: fragment_drawer's parent must be the
        // DrawerLayout, or the cast fails.
        DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.fragment_drawer).getParent();
        // Robolectric draws no frames: the test runs the frame that ends the drawer's slide.
        Runnable frame = () -> {
            // Advances the looper clock by a second so the slide's scroller can run its course.
            // computeScroll() then applies the resulting offset, and the final idle runs whatever
            // the drawer posted in response.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idle();
        };
        screen.switchDrawer();
        frame.run();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The drawer covers the home page with a background of its own.
        assertEquals(PixelFormat.OPAQUE, screen.findViewById(R.id.fragment_drawer).getBackground().getOpacity());
        // The rate row can be seen and tapped.
        assertTrue(screen.findViewById(R.id.drawer_five_star).getHeight() > 0);
        // Tapping the settings row must leave the drawer closed once one more frame has run.
        screen.findViewById(R.id.drawer_settings).performClick();
        frame.run();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void aPlaceAddedOnTheMapBecomesTheHomePagersPage() throws Exception {
        Intent widget = MainActivity.Companion.createIntent(ApplicationProvider.getApplicationContext(),
                MainActivity.HANDLER_ACTION_WIDGET).putExtra(MainActivity.HANDLER_ACTION_SPLASH_SHOW, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, widget).setup();
        MainActivity screen = controller.get();
        // The home pager follows the saved cities from the event that the splash posts when it ends.
        EventBus.INSTANCE.post(new Priority(Priority.FOUR));
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // London, then New York, chosen on the map as the city list's "custom location" starts it.
        double[][] places = {{51.5, -0.12}, {40.713, -74.006}};
        for (int i = 0; i < places.length; i++) {
            // Starts the map screen for a result with request code 30 and no initial place;
            // Robolectric records the start instead of launching it.
            MapChooseCityActivity.Companion.start(screen, 30, null, "SEARCH");
            Intent map = shadowOf(screen).getNextStartedActivityForResult().intent;
            // The reply carries latitude, longitude and shown name under the extras read back from
            // the map screen: "Place 0" for London, "Place 1" for New York.
            shadowOf(screen).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("maplatfloat", places[i][0])
                    .putExtra("maplonfloat", places[i][1]).putExtra("mapshownamestr", "Place " + i));
            long end = System.currentTimeMillis() + 10_000;
            while ((pager.getAdapter() == null || pager.getAdapter().getCount() < i + 2)
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        List<CityBean> pages = ((HomeFragment.CityPagerAdapter) pager.getAdapter()).getCities();
        // The current page must be the last place added, whose key ends with the name it was given
        // on the map.
        assertEquals("349727##Place 1", pages.get(pager.getCurrentItem()).getKey());
        controller.pause().stop().destroy();   // its pager stops following the next test's events
    }

    @Test
    public void backOffersTheRateDialogUnlessTheUserHasNoAdsThenLeaves() {
        // A device clock of today: the rate rule asks for 36 hours since the last rating.
        SystemClock.setCurrentTimeMillis(TimeUnit.DAYS.toMillis(20000));
        Intent widget = MainActivity.Companion.createIntent(ApplicationProvider.getApplicationContext(),
                MainActivity.HANDLER_ACTION_WIDGET).putExtra(MainActivity.HANDLER_ACTION_SPLASH_SHOW, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, widget).setup();
        MainActivity screen = controller.get();
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.contains("FE_MAIN_WIDGET_TO_MAIN")));

        // With no-ads off, back shows RateUsDialog instead of leaving, so the activity is not
        // finishing.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNotNull(find(screen, RateUsDialog.class));
        assertFalse(screen.isFinishing());

        // A second activity is built from the same intent. Once no-ads is set and the looper has
        // idled, back finishes it.
        MainActivity second = Robolectric.buildActivity(MainActivity.class, widget).setup().get();
        IapManager.instance.setNoAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        // IapManager.instance outlives the test, so no-ads is turned off again and the change is
        // delivered before the next test.
        IapManager.instance.setNoAd(false);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
