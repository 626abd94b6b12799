/*
 * Drives the settings screen, the first-open settings dialog, the settings view model and cache
 * clearing, using the repositories and database that the base class builds before each test. Most
 * checks take a snapshot of the preferences with prefs() and of the visible labels with texts(),
 * perform one user action, and then use changed() to assert that exactly one expected index moved
 * in both lists. JUnit runs the base class's @Before before setUpSettings, so app, weather and
 * cities are already set when this class builds its view model. WorkManager is swapped for a test
 * instance with a synchronous executor, so that work the screens enqueue runs without a background
 * pool.
 */
package com.altetix.weather.forecast.live.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import app.base.ConstantData;
import app.common.CacheUtils;
import app.common.Fragments;
import app.home.SettingsDialog;
import app.prefs.AppSettings;
import app.prefs.LocationDialogFragment;
import app.prefs.SettingsFragment;
import app.prefs.SettingsViewModel;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.ui.setting.SettingsActivity;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J19 settings (screen, first-open dialog, default location, switches) and J20's clear cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public class SettingsScreensTest extends ScreenTestBase {
    /**
     * The tests call this instance directly for the briefing switch and for clearing the weather
     * cache; the screen gets a separate instance from the factory below, and the two share only
     * the repositories.
     */
    private SettingsViewModel viewModel;

    @Before
    public void setUpSettings() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        viewModel = new SettingsViewModel(app, weather, cities);
        // Each request for SettingsViewModel builds a new one from the shared repositories, so the
        // screen and its dialogs read the same data the tests wrote.
        app.viewModels.put(SettingsViewModel.class, () -> new SettingsViewModel(app, weather, cities));
    }

    /** Taps the row, then the list entry of the dialog it opens. */
    private static void choose(View row, int position) {
        // The first idle lets the click show the dialog; the latest dialog is taken to be an
        // AlertDialog with a list, whose item click gets the position as both position and id; the
        // second idle delivers the preference write and the label refresh.
        row.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        idle();
    }

    /**
     * The order fixes the indexes used by the cases and by only(...): 0 to 6 are the units and
     * formats, 7 is the default location, 8 is the notification flag and 9 is the briefing flag.
     */
    private static List<Object> prefs() {
        AppSettings s = AppSettings.INSTANCE;
        return Arrays.asList(s.getTempUnit(), s.getWeedUnit(), s.getPressureUnit(), s.getPrecipitationUnit(),
                s.getVisibilityUnit(), s.getUpdateHourFormat(), s.getUpdateDateFormat(), s.getDefaultLocation(),
                s.isNotification(), s.getBriefing());
    }

    /**
     * A switch contributes its checked state rather than its text, so the notification switch,
     * last in the labels array, lines up with the notification flag at index 8.
     */
    private static List<Object> texts(TextView... views) {
        List<Object> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view instanceof android.widget.CompoundButton
                    ? ((android.widget.CompoundButton) view).isChecked() : view.getText().toString());
        }
        return texts;
    }

    /**
     * Comparison is positional and null-safe, and it runs over before's length; for example,
     * before [0, 1, null] and after [1, 1, null] give {0}.
     */
    private static TreeSet<Integer> changed(List<Object> before, List<Object> after) {
        TreeSet<Integer> changed = new TreeSet<>();
        for (int i = 0; i < before.size(); i++) {
            if (before.get(i) == null ? after.get(i) != null : !before.get(i).equals(after.get(i))) {
                changed.add(i);
            }
        }
        return changed;
    }

    private static TreeSet<Integer> only(Integer... indexes) {
        return new TreeSet<>(Arrays.asList(indexes));
    }

    @Test
    public void eachSettingOfTheScreenChangesItsPreferenceAndItsLabelOnly() throws Exception {
        // Real location and search results are fetched through the repositories so that the screen
        // and the location sheet have data to show.
        LocListBean here = first(weather.fetchLocationByKey(NEW_YORK));
        List<CityBean> paris = first(cities.searchCities("Paris"));
        ConstantData.INSTANCE.setSavedLocation(here);
        ConstantData.INSTANCE.setCityList(paris);
        AppSettings.INSTANCE.setNotification(false);   // AppSettings outlives a test's preferences
        SettingsActivity screen = open(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        // The settings fragment is hosted in fl_base_activity; idle lets it bind its labels before
        // they are read.
        SettingsFragment fragment = (SettingsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_base_activity);
        idle();
        app.prefs.AppSettings s = AppSettings.INSTANCE;
        var b = fragment.getBinding();
        TextView[] labels = {b.mtvTempUnit, b.tvWindUnit, b.tvPressureUnit, b.tvPrecipUnit, b.tvVisibilityUnit,
                b.tvTimeunit, b.tvDateunit, b.mtvLocTitle, b.switchCompatNotifiy};
        assertEquals(here.getLocationName(), b.mtvLocTitle.getText().toString());

        // row, the entry to pick, and the index of its preference (and label) in prefs()/labels
        Object[][] cases = {
                {b.drawerTempUnit, s.getTempUnit() == 0 ? 1 : 0, 0},
                {b.lyWindUnit, (s.getWeedUnit() + 1) % 4, 1},
                {b.drawerPressureUnit, (s.getPressureUnit() + 1) % 5, 2},
                {b.drawerPrecipUnit, (s.getPrecipitationUnit() + 1) % 4, 3},
                {b.drawerVisibilityUnit, (s.getVisibilityUnit() + 1) % 3, 4},
                {b.lyTimeUnit, (s.getUpdateHourFormat() + 1) % 2, 5},
                {b.lyDateUnit, (s.getUpdateDateFormat() + 1) % 3, 6}};
        // Each case picks an entry that differs from the current value by stepping one place and
        // wrapping within that list's entry count; for example, wind unit 3 gives (3 + 1) % 4 = 0.
        for (Object[] c : cases) {
            List<Object> prefsBefore = prefs(), labelsBefore = texts(labels);
            choose((View) c[0], (Integer) c[1]);
            assertEquals("setting " + c[2], c[1], prefs().get((Integer) c[2]));
            assertEquals("setting " + c[2], only((Integer) c[2]), changed(prefsBefore, prefs()));
            assertEquals("label " + c[2], only((Integer) c[2]), changed(labelsBefore, texts(labels)));
        }
        // After the loop, the temperature label must match whichever unit was finally chosen.
        assertEquals(app.getString(s.getTempUnit() == 0 ? R.string.str_temp_c : R.string.str_temp_f), b.mtvTempUnit.getText().toString());

        // The notification switch turns the ongoing notification on and starts its service.
        List<Object> prefsBefore = prefs(), labelsBefore = texts(labels);
        // The tap goes to the row around the switch, not to the switch itself.
        b.lySwitchNotification.performClick();
        idle();
        assertTrue(s.isNotification());
        assertEquals(only(8), changed(prefsBefore, prefs()));
        assertEquals(only(8), changed(labelsBefore, texts(labels)));
        assertEquals("com.altetix.weather.forecast.live.widget.service.NotificationCompatService",
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The default location: the sheet lists here and the cities; picking one saves its key.
        prefsBefore = prefs();
        labelsBefore = texts(labels);
        b.lyLocation.performClick();
        idle();
        // The location sheet is found by type among the activity's fragments.
        LocationDialogFragment sheet = (LocationDialogFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocationDialogFragment).findFirst().get();
        RecyclerView list = sheet.requireView().findViewById(R.id.view_recycler);
        // The list holds one row for the saved location plus one row per search result.
        assertEquals(1 + paris.size(), list.getAdapter().getItemCount());
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls the lookup below would return null; position 1 is the first Paris city,
        // after the saved location at 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(paris.get(0).getKey(), s.getDefaultLocation());
        assertEquals(only(7), changed(prefsBefore, prefs()));
        assertEquals(only(7), changed(labelsBefore, texts(labels)));
        assertEquals(paris.get(0).getLocalizedName(), b.mtvLocTitle.getText().toString());
    }

    @Test
    public void theFirstOpenDialogSetsFormatsAndTheBriefingSwitchOnlyTheBriefing() {
        SettingsActivity screen = open(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        // The dialog is shown through the app's fragment helper on the settings screen, and the
        // first idle lets its binding be inflated.
        SettingsDialog dialog = Fragments.INSTANCE.showDialog(SettingsDialog.class, screen.getSupportFragmentManager(), null, null, null);
        idle();
        var b = dialog.getBinding();
        // Without fine location there is no background-location row.
        assertEquals(View.GONE, b.lyLocationBackground.getVisibility());
        TextView[] labels = {b.mtvTempUnit, b.tvWindUnit, b.tvPressureUnit, b.tvPrecipUnit, b.tvVisibilityUnit,
                b.tvTimeunit, b.tvDateunit};
        // This picks whichever of the two hour formats is not current; below, 0 maps to the
        // 12-hour label and 1 to the 24-hour label.
        int hour = (AppSettings.INSTANCE.getUpdateHourFormat() + 1) % 2;
        List<Object> prefsBefore = prefs(), labelsBefore = texts(labels);
        choose(b.lyTimeUnit, hour);
        assertEquals(only(5), changed(prefsBefore, prefs()));
        assertEquals(only(5), changed(labelsBefore, texts(labels)));
        assertEquals(app.getString(hour == 0 ? R.string.str_hour_system_12 : R.string.str_hour_system_24),
                b.tvTimeunit.getText().toString());
        // OK dismisses the dialog, so it is no longer added to the fragment manager.
        b.mtvOk.performClick();
        idle();
        assertFalse(dialog.isAdded());

        boolean briefing = AppSettings.INSTANCE.getBriefing();
        prefsBefore = prefs();
        // The briefing flag, index 9, has no label in this dialog, so only the preferences are
        // compared.
        viewModel.toggleServiceEnabled();
        assertEquals(!briefing, AppSettings.INSTANCE.getBriefing());
        assertEquals(only(9), changed(prefsBefore, prefs()));
    }

    /**
     * The count query runs on an IO thread and the caller blocks for the single result, which
     * keeps database access off the main thread.
     */
    private int count(String table) {
        return Single.fromCallable(() -> {
            try (android.database.Cursor c = db.query(new SimpleSQLiteQuery("SELECT COUNT(*) FROM " + table))) {
                c.moveToFirst();
                return c.getInt(0);
            }
        }).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void clearCacheEmptiesTheFilesAndTheCachedWeatherButKeepsTheCities() throws Exception {
        // Fetching today and daily weather fills the today and Day tables, and saving the city
        // fills Citys.
        first(weather.fetchTodayByKey(NEW_YORK, true, false, false));
        first(weather.fetchDailyByKey(NEW_YORK, 10, true, false, false));
        List<CityBean> paris = first(cities.searchCities("Paris"));
        cities.saveCity(paris.get(0));
        File cached = new File(app.getCacheDir(), "image.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(1);
        }
        // Repository writes finish on other threads, so the test polls for them; waitUntil returns
        // quietly after ten seconds, and the assertions that follow catch a timeout.
        waitUntil(() -> count("Citys") == 1 && count("today") > 0);
        assertNotEquals(0, count("today") + count("Day"));

        // The first call removes the file in the cache directory; the view model call empties the
        // cached weather tables.
        CacheUtils.INSTANCE.clearAppCache(app);
        viewModel.clearLocationCache();
        waitUntil(() -> count("today") == 0 && count("Day") == 0);

        assertFalse(cached.exists());
        for (String table : new String[]{"today", "Day", "hour", "aqi", "aqilist"}) {
            assertEquals(table, 0, count(table));
        }
        // The saved city must survive clearing, since it lives in its own table.
        assertEquals(1, count("Citys"));
    }
}
