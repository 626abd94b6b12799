/*
 * Tests the home-screen widget providers with Robolectric's app-widget shadow. Each widget is
 * placed with its layout, tied to a city key through AppSettings.setWelcome, and then drawn by
 * running WidgetUpdateWork directly; the worker's factory wires it to this test's repositories.
 * Assertions read the views the shadow holds for each widget id: their texts, clocks, image alpha
 * and tap targets. Other tests drive the delete broadcast, the configuration activities, pinning
 * from the gallery, and the gallery's theme tabs, and they check saved preferences and the state
 * of unique work by its name. Every test sets the active network to report internet access and
 * sets the temperature unit to 0, the Celsius unit.
 */
package com.altetix.weather.forecast.live.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.home.DrawerFragment;
import app.widget.ui.TabbedPagerFragment;
import app.widget.ui.WidgetViewModel;
import background.BGAppCompatDialogFragment;
import background.BGThemeFragment;
import com.google.android.material.tabs.TabLayout;
import di.hilt.ui.ThemeListFragment;
import icon.IconAppCompatDialogFragment;
import icon.IconThemeFragment;
import app.notify.style.WidgetUpdateWorkBuilder;
import app.notify.style.WidgetUpdateWorkCreator;
import app.prefs.AppSettings;
import app.widget.LocateViewModel;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialLarge;
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialMedium;
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialSmall;
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork;
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler;
import com.altetix.weather.forecast.live.widget.ui.city.SearchActivity;
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity;
import com.altetix.weather.forecast.live.widget.ui.theme.WidgetListActivity;
import com.altetix.weather.forecast.live.widget.ui.theme.widget.WidgetThemeFragment;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget21ConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetConfig;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetConfigCityListActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.ClockSenseWidget;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeEight;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeFour;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeNine;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeOne;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeSeven;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeSix;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeThree;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeTwo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The home-screen widgets (J24-J27) under Robolectric's app-widget manager, drawn from the
 * stand-in server's data by the app's widget worker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public class WidgetsTest extends ScreenTestBase {
    /**
     * London serves as the second city and as the last located city that the "-1" key follows.
     */
    private static final String LONDON = "328328";

    /** Every provider with its first layout. */
    private static final Object[][] PROVIDERS = {
            {WidgetSizeOne.class, R.layout.widget_layout_2x1_transparent},
            {WidgetSizeTwo.class, R.layout.widget_layout_4x2_transparent},
            {WidgetSizeThree.class, R.layout.widget_layout_4x1_transparent},
            {WidgetSizeFour.class, R.layout.widget_weather_transparent_daily},
            {WidgetSizeSix.class, R.layout.widget_weather_apollo_4x2},
            {WidgetSizeSeven.class, R.layout.widget_weather_daily},
            {WidgetSizeEight.class, R.layout.widget_layout_4x2_normal},
            {WidgetSizeNine.class, R.layout.widget_hourly_chart},
            {ClockSenseWidget.class, R.layout.widget_weather_sense},
            {WidgetMaterialSmall.class, R.layout.widget_weather_forecast_small},
            {WidgetMaterialMedium.class, R.layout.widget_weather_forecast_medium},
            {WidgetMaterialLarge.class, R.layout.widget_weather_forecast_large}};

    /**
     * widgets is the manager the app code talks to, shadowWidgets holds the views drawn for each
     * placed id, and work is queried for the state of unique work.
     */
    private AppWidgetManager widgets;
    private ShadowAppWidgetManager shadowWidgets;
    private WorkManager work;

    @Before
    public void setUpWidgets() {
        widgets = AppWidgetManager.getInstance(app);
        shadowWidgets = shadowOf(widgets);
        // The active network is given the internet capability, so code that checks connectivity
        // sees the device as online.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Work is only recorded here: the tests run the widget worker themselves.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setWorkerFactory(new WorkerFactory() {
                    @Override
                    public ListenableWorker createWorker(@NonNull Context c, @NonNull String n, @NonNull WorkerParameters p) {
                        return null;
                    }
                }).build());
        work = WorkManager.getInstance(app);
        // Unit 0 draws Celsius, which is the value temperatureOf formats.
        AppSettings.INSTANCE.setTempUnit(0);
    }

    /** Runs the widget worker for the ids off the main thread, then lets it draw on the main thread. */
    protected void runWidgetWork(int type, int... ids) throws Exception {
        // The builder creates WidgetUpdateWork through a factory bound to this test's
        // repositories, with the widget ids and the request type as input data.
        Worker worker = TestListenableWorkerBuilder.from(app, WidgetUpdateWork.class)
                .setWorkerFactory(new WorkerFactory() {
                    @Override
                    public ListenableWorker createWorker(@NonNull Context c, @NonNull String n, @NonNull WorkerParameters p) {
                        return new WidgetUpdateWorkBuilder(new WidgetUpdateWorkCreator(() -> weather, () -> cities)).create(c, p);
                    }
                })
                .setInputData(new Data.Builder()
                        .putIntArray(WidgetUpdateWork.Companion.getWidgetIdKey(), ids)
                        .putInt(WidgetUpdateWork.Companion.getRequestTypeKey(), type).build())
                .build();
        // doWork runs on a separate single thread, and the test blocks for up to 30 seconds; any
        // result other than success fails the test.
        assertEquals(ListenableWorker.Result.success(),
                Executors.newSingleThreadExecutor().submit(worker::doWork).get(30, TimeUnit.SECONDS));
        // Idle runs the drawing that the worker posted to the main looper.
        idle();
    }

    /** All the texts that a widget shows. */
    protected String textsOf(int widgetId) {
        // For example, TextViews showing "21°" and "London" give "21°|London".
        List<String> texts = new ArrayList<>();
        collect(shadowWidgets.getViewFor(widgetId), texts);
        return String.join("|", texts);
    }

    private static void collect(View view, List<String> texts) {
        // Traversal is depth first, so texts come in layout order; any TextView subclass, clocks
        // included, contributes its text, and other leaf views are skipped.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** What a clock of the widget shows. */
    private String clockOf(int widgetId, int id) {
        // The cast throws if the id is missing from the layout or is not a TextView.
        return ((TextView) shadowWidgets.getViewFor(widgetId).findViewById(id)).getText().toString();
    }

    /** The alpha that an image of the widget is drawn with. */
    private int imageAlphaOf(int widgetId, int id) {
        return ((ImageView) shadowWidgets.getViewFor(widgetId).findViewById(id)).getImageAlpha();
    }

    /** Whether a tap on the view, or on one of its views, opens the main screen with the widget's action. */
    private boolean opensTheApp(View view) {
        // Only views with listeners are clicked, and each click consumes the next started
        // activity; the root is tried before its children, and the search stops at the first
        // match.
        if (view.hasOnClickListeners() && view.performClick()) {
            Intent tap = shadowOf(app).getNextStartedActivity();
            if (tap != null && MainActivity.class.getName().equals(tap.getComponent().getClassName())
                    && MainActivity.HANDLER_ACTION_WIDGET.equals(tap.getAction())) {
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (opensTheApp(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    protected String temperatureOf(String key) {
        // The value is rounded to whole degrees with a degree sign appended; for example, 21.6
        // gives "22°".
        TodayBean today = first(weather.fetchTodayByKey(key, true, false, false)).getData();
        return Math.round(today.getTempC()) + "°";
    }

    @SuppressWarnings("unchecked")
    private int place(Object[] provider) {
        Class<? extends AppWidgetProvider> type = (Class<? extends AppWidgetProvider>) provider[0];
        try {
            // createWidget inflates the given layout for a new id and returns that id.
            return shadowWidgets.createWidget(type, (int) provider[1]);
        } catch (IllegalArgumentException e) {
            // The material widgets' sized update asks for the widget's provider info, which
            // Robolectric's placed widget lacks: the widget is placed, and gets its info now.
            int id = widgets.getAppWidgetIds(new ComponentName(app, type))[0];
            // The info carries only the provider's component name; the id taken above is the first
            // placed for this provider.
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(app, type);
            shadowWidgets.putWidgetInfo(id, info);
            return id;
        }
    }

    @Test
    public void eachProviderDrawsItsCityAndFollowsTheCurrentLocationForMinusOne() throws Exception {
        // The ids follow PROVIDERS order, so index 4 is WidgetSizeSix, 5 is WidgetSizeSeven, 6 is
        // WidgetSizeEight, 7 is WidgetSizeNine and 8 is ClockSenseWidget.
        int[] ids = new int[PROVIDERS.length];
        for (int i = 0; i < PROVIDERS.length; i++) {
            ids[i] = place(PROVIDERS[i]);
            AppSettings.INSTANCE.setWelcome(ids[i], NEW_YORK);
        }
        // Each of the three widgets stores its alpha under its own config, so each is read back
        // from its own background image below.
        AppWidgetConfig.INSTANCE.dailyConfig().saveAlpha(ids[5], 0.5f);
        AppWidgetConfig.INSTANCE.normalConfig().saveAlpha(ids[6], 0.5f);
        AppWidgetConfig.INSTANCE.chartConfig().saveAlpha(ids[7], 0.5f);
        runWidgetWork(WidgetUpdateWork.Companion.getTypeLocal(), ids);
        // The expected text is the repository's own current temperature for the city, formatted as
        // the widgets show it.
        String newYork = temperatureOf(NEW_YORK);
        for (int i = 0; i < ids.length; i++) {
            assertTrue(PROVIDERS[i][0] + ": " + textsOf(ids[i]), textsOf(ids[i]).contains(newYork));
        }
        // The clocks that the code leaves to their layouts show what their ids say.
        assertTrue(clockOf(ids[0], R.id.tc_date).contains(", "));
        assertTrue(clockOf(ids[0], R.id.tc_time).matches("\\d{1,2}:\\d\\d"));
        assertTrue(clockOf(ids[0], R.id.tc_time_ap).matches("[AP]M"));
        assertTrue(clockOf(ids[4], R.id.widget_minite).matches("\\d\\d"));
        assertTrue(clockOf(ids[8], R.id.tc_munite).matches("\\d\\d"));
        // A half-transparent background is drawn at half of the image's 0..255 alpha.
        assertEquals(127, imageAlphaOf(ids[5], R.id.img_weather_bg));
        assertEquals(127, imageAlphaOf(ids[6], R.id.img_bg));
        assertEquals(127, imageAlphaOf(ids[7], R.id.img_bg));
        // A tap on each widget opens the main screen with the widget's action.
        for (int i = 0; i < ids.length; i++) {
            assertTrue(PROVIDERS[i][0] + " opens nothing", opensTheApp(shadowWidgets.getViewFor(ids[i])));
        }

        // "-1" follows the current location: the last located city.
        AppSettings.INSTANCE.setLastLocal(LONDON);
        for (int id : ids) {
            AppSettings.INSTANCE.setWelcome(id, "-1");
        }
        runWidgetWork(WidgetUpdateWork.Companion.getTypeLocal(), ids);
        String london = temperatureOf(LONDON);
        assertTrue(textsOf(ids[0]), textsOf(ids[0]).contains(london));
        assertTrue(textsOf(ids[0]), textsOf(ids[0]).contains("London"));
    }

    @Test
    public void deletingAWidgetClearsItsCityAndCancelsItsWork() throws Exception {
        int id = place(PROVIDERS[0]);
        AppSettings.INSTANCE.setWelcome(id, NEW_YORK);
        // Scheduling for a city enqueues periodic unique work whose name is the periodic prefix
        // followed by the city key.
        WidgetWorkScheduler.instance.scheduleWidgetUpdate(WidgetUpdateWork.Companion.getTypeMap(), new int[]{id}, NEW_YORK);
        String periodic = WidgetWorkScheduler.uniqueWidgetPeriodicUpdateTask + NEW_YORK;
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(periodic).get().get(0).getState());

        // The delete broadcast goes straight to a new provider instance;
        // AppWidgetProvider.onReceive hands ACTION_APPWIDGET_DELETED with the widget id to
        // onDeleted.
        new WidgetSizeOne().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertNull(AppSettings.INSTANCE.getWelcome(id));
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork(periodic).get().get(0).getState());
    }

    @Test
    public void configActivitiesSaveAlphaAndCityUnderTheProvidersKeysAndScheduleTheUpdate() throws Exception {
        // The city list screen gets its LocateViewModel from this factory.
        app.viewModels.put(LocateViewModel.class, () -> new LocateViewModel(app, cities));
        int id = place(PROVIDERS[0]);
        // Each activity gets a copy of this intent, so every one sees the same widget id and the
        // configure action.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);

        // The transparency: saved under the key that WidgetSizeOne reads, then the widget's update.
        AppWidget21ConfigActivity alpha = open(AppWidget21ConfigActivity.class,
                new Intent(configure).setClass(app, AppWidget21ConfigActivity.class));
        ((SeekBar) alpha.findViewById(R.id.seek_bar_alpha)).setProgress(40);
        // The city is set before Done because the update that Done schedules is named by the
        // widget's city key, as checked below.
        AppSettings.INSTANCE.setWelcome(id, NEW_YORK);
        alpha.findViewById(R.id.btn_done).performClick();
        assertTrue(alpha.isFinishing());
        // Slider progress 40 is saved as alpha 0.4f, both through the config object and under the
        // raw preference key.
        assertEquals(0.4f, AppWidgetConfig.INSTANCE.classic21Config().getLoadAlpha(id), 0.001f);
        assertEquals(0.4f, app.getSharedPreferences("APP_WIDGET_SETTING", 0).getFloat("KEY_BACKGROUND_ALPHA_21" + id, 0), 0.001f);
        // Exactly one unique update is queued for the widget's city.
        assertEquals(1, work.getWorkInfosForUniqueWork(WidgetWorkScheduler.uniqueWidgetUpdateName + NEW_YORK).get().size());
        // Opened again, the slider starts at the saved transparency.
        assertEquals(40, ((SeekBar) open(AppWidget21ConfigActivity.class, new Intent(configure).setClass(app, AppWidget21ConfigActivity.class))
                .findViewById(R.id.seek_bar_alpha)).getProgress());

        // The city: "find me" stores "-1", which the widget's work then follows.
        AppWidgetConfigCityListActivity city = open(AppWidgetConfigCityListActivity.class,
                new Intent(configure).setClass(app, AppWidgetConfigCityListActivity.class));
        // The add button starts the city search for a result.
        city.findViewById(R.id.float_btn_add).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(city).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // "Find me" stores "-1" as the widget's city; the configuring host then receives the
        // widget id, and an update is queued under "-1".
        city.findViewById(R.id.ly_find_me).performClick();
        assertEquals("-1", AppSettings.INSTANCE.getWelcome(id));
        // The host that asked for the configuration learns which widget is done.
        assertEquals(id, shadowOf(city).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals(1, work.getWorkInfosForUniqueWork(WidgetWorkScheduler.uniqueWidgetUpdateName + "-1").get().size());

        // Not started to configure a widget: nothing is saved.
        AppWidgetConfigCityListActivity stray = open(AppWidgetConfigCityListActivity.class,
                new Intent(app, AppWidgetConfigCityListActivity.class));
        // Opened without a widget id, the activity finishes at once.
        assertTrue(stray.isFinishing());
    }

    @Test
    public void aWidgetPinnedFromTheGalleryWithDoneFollowsTheCurrentLocation() throws Exception {
        // With pinning supported, Done on a configuration screen started with a widget class
        // instead of an id asks the manager to pin a new widget of that class.
        shadowWidgets.setRequestPinAppWidgetSupported(true);
        open(AppWidget21ConfigActivity.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, AppWidget21ConfigActivity.class).putExtra(WidgetThemeFragment.Companion.getKEY_WIDGET_CLAZZ(), WidgetSizeOne.class))
                .findViewById(R.id.btn_done).performClick();
        idle();
        // The pinned widget is the first WidgetSizeOne id, and no city was set for it.
        int id = widgets.getAppWidgetIds(new ComponentName(app, WidgetSizeOne.class))[0];
        // The data update's end: the current location's weather goes to the widgets without a city.
        WidgetWorkScheduler.instance.updateAllWidgetViews(app,
                first(weather.fetchTodayByKey(LONDON, true, false, false)).getData(),
                first(weather.fetchDailyByKey(LONDON, 10, true, false, false)).getData(),
                first(weather.fetchHourlyByKeyCached(LONDON, 24, true, false, false)).getData(),
                first(weather.fetchLocationByKey(LONDON)));
        // Only widgets without a city take the current location's data, so the pinned one must
        // show London.
        assertTrue(textsOf(id), textsOf(id).contains("London"));
    }

    /** The drawer's gallery entry opens the gallery, a tabbed pager of its four theme screens. */
    @Test
    public void theDrawersGalleryEntryOpensTheGalleryWithItsFourTabs() {
        // The gallery's pages get their WidgetViewModel from this factory.
        app.viewModels.put(WidgetViewModel.class, () -> new WidgetViewModel(app));
        WidgetListActivity host = open(WidgetListActivity.class, new Intent(app, WidgetListActivity.class));
        DrawerFragment drawer = new DrawerFragment();
        // commitNow adds the drawer at once, so its binding exists before the click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drawer).commitNow();
        drawer.getBinding().drawerTheme.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WidgetListActivity.class.getName(), started.getComponent().getClassName());

        // The intent the drawer started is reused to open the gallery itself.
        TabbedPagerFragment pager = openGallery(started);
        TabLayout tabs = pager.requireView().findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        Class<?>[] screens = {WidgetThemeFragment.class, ThemeListFragment.class, IconThemeFragment.class, BGThemeFragment.class};
        for (int i = 0; i < screens.length; i++) {
            // Selecting each tab in turn must show that tab's page class and move the pager's
            // current item to the same index.
            assertEquals(screens[i], tab(pager, i).getClass());
            assertEquals(i, ((ViewPager2) pager.requireView().findViewById(R.id.view_pager)).getCurrentItem());
        }
    }

    /**
     * An icon theme applied in the gallery's icon tab (after its dialog) is saved and redraws the
     * widget's icon; the theme in use asks nothing; the background tab saves its own key.
     */
    @Test
    public void applyingAnIconThemeInItsTabChangesTheWidgetsIcon() throws Exception {
        app.viewModels.put(WidgetViewModel.class, () -> new WidgetViewModel(app));
        int id = place(PROVIDERS[0]);
        AppSettings.INSTANCE.setWelcome(id, NEW_YORK);
        // Icon theme 1 and background 0 are set before the first draw, so the icon resource read
        // next belongs to theme 1.
        AppSettings.INSTANCE.setNewIcon(1);
        AppSettings.INSTANCE.setNewBg(0);
        runWidgetWork(WidgetUpdateWork.Companion.getTypeLocal(), id);
        int before = iconOf(id);
        assertNotEquals(0, before);

        TabbedPagerFragment pager = openGallery(new Intent(app, WidgetListActivity.class));
        IconThemeFragment icons = (IconThemeFragment) tab(pager, 2);
        item(icons, 0).performClick();  // cartoon (1), in use
        // Tapping the theme already in use opens no dialog in the child fragment manager.
        assertEquals(0, icons.getChildFragmentManager().getFragments().size());
        item(icons, 2).performClick();  // simple (0)
        // Idle shows the confirmation dialog, which is then the page's only child fragment.
        idle();
        ((IconAppCompatDialogFragment) icons.getChildFragmentManager().getFragments().get(0)).getBinding().applyButton.performClick();
        idle();
        // Applying saves icon theme 0 and moves the selected flag from the old row to the new one.
        assertEquals(0, AppSettings.INSTANCE.getNewIcon());
        assertEquals(View.VISIBLE, item(icons, 2).findViewById(R.id.img_selected_flag).getVisibility());
        assertEquals(View.GONE, item(icons, 0).findViewById(R.id.img_selected_flag).getVisibility());
        // A redraw with the new theme must use a different icon resource.
        runWidgetWork(WidgetUpdateWork.Companion.getTypeLocal(), id);
        assertNotEquals(before, iconOf(id));

        BGThemeFragment backgrounds = (BGThemeFragment) tab(pager, 3);
        item(backgrounds, 1).performClick();  // realistic (1)
        idle();
        ((BGAppCompatDialogFragment) backgrounds.getChildFragmentManager().getFragments().get(0)).getBinding().applyButton.performClick();
        // The background tab saves its own key and leaves the icon theme unchanged.
        assertEquals(1, AppSettings.INSTANCE.getNewBg());
        assertEquals(0, AppSettings.INSTANCE.getNewIcon());
    }

    private TabbedPagerFragment openGallery(Intent intent) {
        WidgetListActivity gallery = open(WidgetListActivity.class, intent);
        idle();
        // The gallery hosts its tabbed pager in fl_base_activity; idle lets the pager create its
        // pages first.
        return (TabbedPagerFragment) gallery.getSupportFragmentManager().findFragmentById(R.id.fl_base_activity);
    }

    /** Selects a tab and returns the page that the pager shows for it. */
    private static Fragment tab(TabbedPagerFragment pager, int position) {
        ((TabLayout) pager.requireView().findViewById(R.id.tab_layout)).getTabAt(position).select();
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by default
        // equals the position.
        idle();
        return pager.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static View item(Fragment page, int position) {
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // Exact measure specs give the RecyclerView a 1080 by 1920 size so that it lays out its
        // rows; otherwise the view holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int iconOf(int widgetId) {
        ImageView icon = shadowWidgets.getViewFor(widgetId).findViewById(R.id.img_icon);
        // The widget's icon is identified by the resource id its drawable was created from, so two
        // themes compare as different ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
