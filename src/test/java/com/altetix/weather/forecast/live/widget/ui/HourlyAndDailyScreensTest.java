/*
 * Robolectric tests of the hourly and daily list screens: how many rows each shows with and
 * without premium, and on which visits the VIP dialog appears. Every screen opens with the New
 * York location in its intent, and rows() reads the list's adapter count while waitUntil covers
 * the asynchronous load. Premium is switched through IapManager.premiumState, which an already
 * open hourly list reacts to. vipVisits opens and closes a screen repeatedly and relies on the
 * visit counters kept in SpUtils carrying over from one visit to the next.
 */
package com.altetix.weather.forecast.live.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.map.VipFeatureDialog;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.ui.day.DayListActivity;
import com.altetix.weather.forecast.live.widget.ui.day.DayListFragment;
import com.altetix.weather.forecast.live.widget.ui.hour.HourListActivity;
import com.altetix.weather.forecast.live.widget.ui.hour.HourListFragment;
import com.altetix.weather.forecast.live.widget.util.IapManager;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J10/J12: the hourly and daily lists, their premium ranges and the VIP dialog's visits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public class HourlyAndDailyScreensTest extends ScreenTestBase {

    private Intent listIntent(Class<?> screen) {
        // Both list screens take the location object under "argumentsKey"; vipVisits builds one
        // intent and reuses it for every visit.
        LocListBean newYork = first(weather.fetchLocationByKey(NEW_YORK));
        return new Intent(app, screen).putExtra("argumentsKey", newYork);
    }

    private static int rows(FragmentActivity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // Returns 0 while no adapter is attached yet, so waitUntil can poll before the list is set
        // up instead of hitting a null adapter.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void hourListShows72HoursAnd120OncePremium() throws Exception {
        HourListActivity screen = open(HourListActivity.class, listIntent(HourListActivity.class));
        // The list fragment sits in the activity's fl_base_activity container; its viewModel is
        // read so the data size can be checked against the row count.
        HourListFragment list = (HourListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_base_activity);
        waitUntil(() -> rows(screen, R.id.view_recycler_hour_list) > 0);
        assertEquals(72, rows(screen, R.id.view_recycler_hour_list));
        // The 72 rows shown match the 72 hours the view model holds, so no row is added or dropped
        // by the adapter.
        assertEquals(72, list.viewModel.getResult().getValue().getData().size());

        // Buying premium while the list is open loads the 120-hour range.
        IapManager.premiumState.setValue(true);
        // The same open screen is polled until it reaches 120 rows, so the larger range comes from
        // observing premiumState and not from reopening the screen.
        waitUntil(() -> rows(screen, R.id.view_recycler_hour_list) == 120);
        assertEquals(120, rows(screen, R.id.view_recycler_hour_list));

        // A screen opened while premium is already on starts straight at 120 rows.
        HourListActivity premium = open(HourListActivity.class, listIntent(HourListActivity.class));
        waitUntil(() -> rows(premium, R.id.view_recycler_hour_list) > 0);
        assertEquals(120, rows(premium, R.id.view_recycler_hour_list));
    }

    @Test
    public void dayListShows25DaysAnd45ForPremium() throws Exception {
        DayListActivity screen = open(DayListActivity.class, listIntent(DayListActivity.class));
        DayListFragment list = (DayListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_base_activity);
        waitUntil(() -> rows(screen, R.id.view_recycler_day_list) > 0);
        assertEquals(25, rows(screen, R.id.view_recycler_day_list));
        assertEquals(25, list.viewModel.getDetail().getValue().getData().getDailyForecasts().size());

        // Premium is set before a new screen opens; unlike the hourly test, the already open daily
        // list is not checked for a reload.
        IapManager.premiumState.setValue(true);
        DayListActivity premium = open(DayListActivity.class, listIntent(DayListActivity.class));
        waitUntil(() -> rows(premium, R.id.view_recycler_day_list) > 0);
        assertEquals(45, rows(premium, R.id.view_recycler_day_list));
    }

    /** The visits (1-based) on which the VIP dialog opened, a second after each screen opened. */
    private List<Integer> vipVisits(Class<? extends FragmentActivity> screen, int visits) {
        Intent intent = listIntent(screen);
        List<Integer> shown = new ArrayList<>();
        for (int visit = 1; visit <= visits; visit++) {
            FragmentActivity opened = open(screen, intent);
            // Advances the main looper's clock by 1100 ms, past the one-second delay after
            // opening, so a dialog scheduled on this visit is attached before the fragments are
            // scanned.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            // Only the activity's top-level fragments are scanned, and each VipFeatureDialog found
            // records the current visit number.
            for (Fragment fragment : opened.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof VipFeatureDialog) {
                    shown.add(visit);
                }
            }
            // Each screen is closed before the next visit opens, so any dialog found belongs to
            // the visit just made.
            close(opened);
        }
        return shown;
    }

    @Test
    public void vipDialogOpensOnTheCountedVisitsOnlyWithoutPremium() {
        // The counters start at 1 and are raised before the check, so the hourly list offers
        // premium on its 2nd, 8th and 14th visits and the daily list on its 4th, 11th and 19th.
        assertEquals(Arrays.asList(2, 8, 14), vipVisits(HourListActivity.class, 15));
        // For the daily list, 4, 11 and 19 lie 7 and then 8 visits apart, as the counter rule
        // described above produces.
        assertEquals(Arrays.asList(4, 11, 19), vipVisits(DayListActivity.class, 20));

        IapManager.premiumState.setValue(true);
        // Clearing the hourly counter makes the premium run start from the same count as the first
        // run, so visits 2, 8 and 14 are reached again and must show nothing.
        SpUtils.factory.getDefault().removeKey("HourListShowPremNum", true);
        assertTrue(vipVisits(HourListActivity.class, 15).isEmpty());
    }
}
