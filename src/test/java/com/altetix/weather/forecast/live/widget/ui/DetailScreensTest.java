/*
 * Robolectric tests that open each detail screen with an intent built from data fetched through
 * the shared `weather` source, then check what the screen shows. Checks cover pager sizes and
 * start pages, laid-out list rows, tab labels, chart sizes and how the premium state changes page
 * counts. Most tests take a fetch result with `first(...)` and pass it as the "argumentsKey"
 * extra, often with "index", "timezone" and "locationKey". The screen is opened with `open`, and
 * `waitUntil` polls wherever loading or layout happens after the screen opens. Premium tests set
 * the static `IapManager.premiumState`, which is not scoped to one screen.
 */
package com.altetix.weather.forecast.live.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.List;

import airquality.AqiMoreFragment;
import app.allergy.AllergyPagerFragment;
import app.common.TimeFormatter;
import app.map.VipFeatureDialog;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.AlarmModel;
import com.altetix.weather.forecast.live.widget.model.api.DataMinutes;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.ui.alarm.AlarmActivity;
import com.altetix.weather.forecast.live.widget.ui.allergy.DetailAllergyActivity;
import com.altetix.weather.forecast.live.widget.ui.aqi.AirMoreActivity;
import com.altetix.weather.forecast.live.widget.ui.day.DayInfoActivity;
import com.altetix.weather.forecast.live.widget.ui.day.DayListActivity;
import com.altetix.weather.forecast.live.widget.ui.home.AirInfoActivity;
import com.altetix.weather.forecast.live.widget.ui.hour.HourInfoActivity;
import com.altetix.weather.forecast.live.widget.ui.hour.HourListActivity;
import com.altetix.weather.forecast.live.widget.ui.minute.DetailMinuteActivity;
import com.altetix.weather.forecast.live.widget.util.IapManager;
import com.altetix.weather.forecast.live.widget.views.TempMaxChartView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J11/J13 detail pagers, J15 alert, J16 air quality, J17 allergy, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public class DetailScreensTest extends ScreenTestBase {

    /**
     * Location key for the day pager test, passed to both fetchLocationByKey and fetchDailyByKey;
     * the other tests use NEW_YORK.
     */
    private static final String BEIJING = "101924";

    /**
     * Both lookups go through the base class's `first`, which unwraps the fetch into its result.
     */
    private LocListBean newYork() {
        return first(weather.fetchLocationByKey(NEW_YORK));
    }

    /**
     * Casts without checking, so an id naming a view that is not a TextView throws
     * ClassCastException and fails the test.
     */
    private static CharSequence text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText();
    }

    /**
     * The screen gets the 72-hour list and index 5, so the pager starts with 72 pages on page 5.
     * Premium is switched on only after the screen opens, so the growth to 120 must come from the
     * screen reacting to the state change, since the passed list holds just 72 hours.
     */
    @Test
    public void hourPagerOpensOnTheTappedHourAndGrowsTo120OncePremium() throws Exception {
        LocListBean place = newYork();
        List<HourListBean> hours = first(weather.fetchHourlyByKeyCached(NEW_YORK, 72, true, false, false)).getData();
        // Copying into an ArrayList lets putExtra take its Serializable overload; a plain List
        // matches no overload.
        HourInfoActivity screen = open(HourInfoActivity.class, new Intent(app, HourInfoActivity.class)
                .putExtra("argumentsKey", new ArrayList<>(hours)).putExtra("index", 5)
                .putExtra("timezone", place.getTimeZone()).putExtra("locationKey", NEW_YORK));
        ViewPager2 pager = screen.findViewById(R.id.view_pager);
        assertEquals(72, pager.getAdapter().getItemCount());
        assertEquals(5, pager.getCurrentItem());

        IapManager.premiumState.setValue(true);
        waitUntil(() -> pager.getAdapter().getItemCount() == 120);
        assertEquals(120, pager.getAdapter().getItemCount());
    }

    @Test
    public void dayPagerOpensOnTheTappedDayWithBothCharts() {
        // The same key drives the place lookup and the daily fetch, so the time zone passed
        // matches the days.
        LocListBean place = first(weather.fetchLocationByKey(BEIJING));
        List<DayListBean> days = first(weather.fetchDailyByKey(BEIJING, 25, true, false, false)).getData().getDailyForecasts();
        DayInfoActivity screen = open(DayInfoActivity.class, new Intent(app, DayInfoActivity.class)
                .putExtra("argumentsKey", new ArrayList<>(days)).putExtra("index", 3)
                .putExtra("timezone", place.getTimeZone()).putExtra("locationKey", BEIJING));
        ViewPager2 pager = screen.findViewById(R.id.view_pager);
        assertEquals(25, pager.getAdapter().getItemCount());
        assertEquals(3, pager.getCurrentItem());
        // The selected day's tab has room for its whole label.
        TextView tab = (TextView) ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(3).view.getChildAt(1);
        assertTrue(tab.getText() + " in " + tab.getWidth(), tab.getPaint().measureText(tab.getText().toString()) <= tab.getWidth());
        // The max-temperature chart gets one point per day, 25 here, like the pager and the strip.
        assertEquals(25, ((TempMaxChartView) screen.findViewById(R.id.view_daily_chart_temp_max)).getData().size());
        RecyclerView strip = screen.findViewById(R.id.recycler_view_daily);
        assertEquals(25, strip.getAdapter().getItemCount());
        // The strip dates each day in the city's zone, as the pages do.
        assertEquals(TimeFormatter.INSTANCE.formatDayMonth(days.get(0).getEpochDateMillis(), place.getTimeZone().getTimeZone()),
                ((TextView) strip.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());

        // The header's offer opens the VIP dialog at a readable width.
        screen.findViewById(R.id.mbt_ok).performClick();
        // Idling runs the click's pending work so the dialog fragment is added before the fragment
        // list is read.
        idle();
        // findFirst().get() throws NoSuchElementException if no VipFeatureDialog was added, which
        // fails the test.
        View vip = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VipFeatureDialog).findFirst().get().requireView();
        // Converts 280 dp to pixels with the display density; at density 2.0 the dialog must be at
        // least 560 px wide.
        assertTrue(vip.getWidth() >= 280 * vip.getResources().getDisplayMetrics().density);
    }

    /** Runs the screen until each list has laid out rows. */
    private static void drawsRows(android.app.Activity screen, int... lists) throws Exception {
        // Lists are checked in the order given; the first one that never gets rows fails the test.
        for (int id : lists) {
            // A pager's page may add its views after the screen opens.
            BooleanSupplier drawn = () -> screen.findViewById(id) != null
                    && ((RecyclerView) screen.findViewById(id)).getChildCount() > 0;
            waitUntil(drawn);
            // The wait may end without rows, so this check turns that into a failure named by the
            // id's resource entry, such as "view_recycler_line".
            assertTrue(screen.getResources().getResourceEntryName(id), drawn.getAsBoolean());
        }
    }

    /**
     * The qualifiers fix a phone-sized screen, 411 dp wide and 891 dp high, so each list has room
     * to lay out rows.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void detailScreensListsDrawTheirRows() throws Exception {
        LocListBean place = newYork();
        drawsRows(open(HourListActivity.class, new Intent(app, HourListActivity.class).putExtra("argumentsKey", place)),
                R.id.view_recycler_line, R.id.view_recycler_hour_list);
        drawsRows(open(DayListActivity.class, new Intent(app, DayListActivity.class).putExtra("argumentsKey", place)),
                R.id.recycler_view_daily, R.id.view_recycler_day_list);
        // Template intent with the shared pager extras. Each use copies it with new Intent(pager)
        // and sets its own class and list, so the template itself keeps only index 0, the time
        // zone and the location key.
        Intent pager = new Intent().putExtra("index", 0).putExtra("timezone", place.getTimeZone()).putExtra("locationKey", NEW_YORK);
        drawsRows(open(HourInfoActivity.class, new Intent(pager).setClass(app, HourInfoActivity.class).putExtra("argumentsKey",
                new ArrayList<>(first(weather.fetchHourlyByKeyCached(NEW_YORK, 72, true, false, false)).getData()))),
                R.id.view_recycler_line, R.id.view_recycler);
        drawsRows(open(DayInfoActivity.class, new Intent(pager).setClass(app, DayInfoActivity.class).putExtra("argumentsKey",
                new ArrayList<>(first(weather.fetchDailyByKey(NEW_YORK, 25, true, false, false)).getData().getDailyForecasts()))),
                R.id.recycler_view_daily, R.id.rl_day);
        // The minute fetch takes a "latitude,longitude" string; latitude 40.7 and longitude -74.0
        // give "40.7,-74.0".
        DataMinutes minutes = first(weather.fetchMinutes(place.getGeoPosition().getLatitude() + ","
                + place.getGeoPosition().getLongitude())).getData();
        drawsRows(open(DetailMinuteActivity.class, new Intent(app, DetailMinuteActivity.class).putExtra("argumentsKey", minutes)),
                R.id.rl_horizontal_minute);
        first(weather.fetchAqiDetailByKey(NEW_YORK, false, false));   // the screen shows what the home page loaded
        AirMoreActivity air = open(AirMoreActivity.class, new Intent(app, AirMoreActivity.class).putExtra("argumentsKey", place));
        drawsRows(air, R.id.recycler_view_current);
        // The full forecast list only gets rows after "show more" is clicked, so it is checked
        // after the click.
        air.findViewById(R.id.tv_show_more).performClick();
        drawsRows(air, R.id.recycler_view);
        // Only the template extras are passed, with no "argumentsKey"; the allergy screen loads
        // its days itself.
        DetailAllergyActivity allergy = open(DetailAllergyActivity.class, new Intent(pager).setClass(app, DetailAllergyActivity.class));
        drawsRows(allergy, R.id.recycler_view_daily, R.id.recycler_view_day);
        // The pollen tabs, in the pager's order: grass, mold, tree, ragweed.
        TabLayout tabs = allergy.findViewById(R.id.tab_layout);
        // Four tabs; the last one must carry the str_allergy_regweed_pollen string.
        assertEquals(4, tabs.getTabCount());
        assertEquals(app.getString(R.string.str_allergy_regweed_pollen), tabs.getTabAt(3).getText().toString());
    }

    @Test
    public void alertScreenShowsTheAlertAndItsPlace() {
        // An alert as alerts/v1 sends it.
        AlarmModel alert = new Gson().fromJson("{\"AlertID\":7,\"Description\":{\"Localized\":\"Flood Warning\","
                + "\"English\":\"Flood Warning\"},\"Color\":{\"Name\":\"red\"}}", AlarmModel.class);
        // The place travels under AlarmActivity.locationExtra; the "New York" label checked below
        // comes from it.
        AlarmActivity screen = open(AlarmActivity.class, new Intent(app, AlarmActivity.class)
                .putExtra("argumentsKey", alert).putExtra(AlarmActivity.locationExtra, newYork()));
        assertEquals("Flood Warning", text(screen, R.id.mtv_title).toString());
        assertEquals("New York", text(screen, R.id.mtv_loc).toString());
        // Turned, the screen keeps the restored alert page, with no second one over it.
        assertEquals(1, pagesIn(recreate(screen), R.id.fl_base_activity));
    }

    /**
     * Counts only fragments whose container id matches. One page gives 1, and a page added again
     * on recreation over the restored one gives 2.
     */
    private static long pagesIn(AppCompatActivity screen, int container) {
        return screen.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == container).count();
    }

    @Test
    public void airQualityShowsTheCurrentIndexThenTheHourlyForecastAndTheScale() throws Exception {
        // Fetched before the screen opens so the test knows which index value the screen must
        // show.
        AqiDetailBean current = first(weather.fetchAqiDetailByKey(NEW_YORK, false, false)).getData();
        AirMoreActivity screen = open(AirMoreActivity.class,
                new Intent(app, AirMoreActivity.class).putExtra("argumentsKey", newYork()));
        // The value text is filled after the screen opens, so the test waits until it is no longer
        // empty.
        waitUntil(() -> text(screen, R.id.tv_value).length() > 0);
        assertEquals(String.valueOf(current.getData().getOverallPlumeLabsIndex()), text(screen, R.id.tv_value).toString());
        // Five rows in the current pollutant list.
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.recycler_view_current)).getAdapter().getItemCount());

        // "Show more" asks for the 72-hour forecast, grouped under one header per day.
        AqiMoreFragment fragment = (AqiMoreFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        screen.findViewById(R.id.tv_show_more).performClick();
        waitUntil(() -> fragment.viewModel.getForecast().getValue() != null);
        // The forecast holds 72 hourly entries. The list only has to be non-empty, since it mixes
        // day headers with rows.
        assertEquals(72, fragment.viewModel.getForecast().getValue().getData().size());
        assertTrue(((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_show_more).getVisibility());

        // The scale screen needs no extras and lists six levels.
        AirInfoActivity scale = open(AirInfoActivity.class, new Intent(app, AirInfoActivity.class));
        assertEquals(6, ((RecyclerView) scale.findViewById(R.id.view_recycler)).getAdapter().getItemCount());
        // Recreates the air screen and checks that its container still holds just one fragment.
        assertEquals(1, pagesIn(recreate(screen), R.id.container));
    }

    @Test
    public void allergyPagerHasFourPollenPagesOver25DaysOr45ForPremium() throws Exception {
        LocListBean place = newYork();
        Intent intent = new Intent(app, DetailAllergyActivity.class).putExtra("index", 0)
                .putExtra("timezone", place.getTimeZone()).putExtra("locationKey", NEW_YORK);
        DetailAllergyActivity screen = open(DetailAllergyActivity.class, intent);
        // The pager fragment sits in R.id.container and holds the view model the day counts are
        // read from.
        AllergyPagerFragment pager = (AllergyPagerFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewPager pages = screen.findViewById(R.id.view_pager);
        // The adapter is set only after the screen opens, so the test waits for it before
        // counting.
        waitUntil(() -> pages.getAdapter() != null);
        // This pager is the older ViewPager, whose adapter reports its size through getCount.
        assertEquals(4, pages.getAdapter().getCount());
        List<DayListBean> days = pager.viewModel.getDetail().getValue().getData().getDailyForecasts();
        assertEquals(25, days.size());
        assertNotNull(days.get(0).getAirAndPollenGrass());

        // Premium is set before a second screen opens with the same intent. That screen loads 45
        // days where the first loaded 25.
        IapManager.premiumState.setValue(true);
        DetailAllergyActivity premium = open(DetailAllergyActivity.class, intent);
        AllergyPagerFragment premiumPager = (AllergyPagerFragment) premium.getSupportFragmentManager().findFragmentById(R.id.container);
        waitUntil(() -> premiumPager.viewModel.getDetail().getValue() != null);
        assertEquals(45, premiumPager.viewModel.getDetail().getValue().getData().getDailyForecasts().size());
    }
}
