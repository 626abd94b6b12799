/*
 * Robolectric tests of the home page cards. Each test uses a WeatherViewModel built over the base
 * class's `weather` and `cities` and tied to a plain AppCompatActivity. Cards are built straight
 * from their bindings or through LocationAdapter, and they get data only when the view model loads
 * it (loadDayDetail, loadHourly, loadAqi, loadToday) or when a test sets one of its live fields.
 * Tests then poll with `waitUntil` or run `idle` before checking list counts, visibility and text.
 * Several tests change static settings or IapManager states, and some set those back at their end.
 */
package com.altetix.weather.forecast.live.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.nativead.AirQualityViewHolder;
import ads.nativead.AirViewHolder;
import ads.nativead.DayViewHolder;
import ads.nativead.HourViewHolder;
import ads.nativead.InfoViewHolder;
import ads.nativead.MoonViewHolder;
import ads.nativead.NativeBannerViewHolder;
import ads.nativead.NativeBigViewHolder;
import ads.nativead.PrecipInfoHolder;
import ads.nativead.RadarViewHolder;
import ads.nativead.TodayViewHolder;
import ads.nativead.VipFeatureHolder;
import ads.nativead.WindInfoDetailHolder;
import ads.nativead.WindViewHolder;
import app.base.LifeHolder;
import app.home.LocationAdapter;
import app.home.WeatherViewModel;
import app.prefs.AppSettings;
import app.ui.binding.FragmentDataBinding;
import app.ui.binding.HourViewHolderBinding;
import app.ui.binding.LayoutViewHolderAirNewBinding;
import app.ui.binding.LayoutViewHolderDayBinding;
import app.ui.binding.PrecipitationHolderBinding;
import app.ui.binding.VipFeatureHolderBinding;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.Status;
import com.altetix.weather.forecast.live.widget.model.api.AlarmModel;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.ui.map.MapActivity;
import com.altetix.weather.forecast.live.widget.util.IapManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J4: the home cards bind the stand-in server's data that the view model loads through the repository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public class HomeCardsTest extends ScreenTestBase {
    private WeatherViewModel viewModel;
    private AppCompatActivity host;
    private FrameLayout parent;

    /**
     * Runs before each test, so each test gets a new view model, host and parent.
     */
    @Before
    public void setUpViewModel() {
        viewModel = new WeatherViewModel(app, weather, cities);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The host activity is handed to the view model; the home page test replaces it with its
        // own screen.
        viewModel.lastLocationData = host;
        // Cards inflate into this parent with attachToRoot false, so it only supplies layout
        // parameters.
        parent = new FrameLayout(host);
    }

    /**
     * Throws NullPointerException if the list has no adapter yet; the waits below only call it on
     * card lists.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void forecastCardsShowTheLoadedDaysAndHoursAndFollowTheirSettings() throws Exception {
        // Set before the holders are built, so the day card starts with item type 0 and its 10-day
        // list.
        AppSettings.INSTANCE.setDaItype(0);
        DayViewHolder day = new DayViewHolder(LayoutViewHolderDayBinding.inflate(host.getLayoutInflater(), parent, false),
                viewModel, host, NEW_YORK);
        HourViewHolder hour = new HourViewHolder(HourViewHolderBinding.inflate(host.getLayoutInflater(), parent, false),
                viewModel, host, NEW_YORK);
        PrecipInfoHolder precip = new PrecipInfoHolder(PrecipitationHolderBinding.inflate(host.getLayoutInflater(), parent, false),
                viewModel, host, NEW_YORK);

        viewModel.loadDayDetail(NEW_YORK, false, false);
        viewModel.loadHourly(NEW_YORK, false, false);
        // Polls until all three lists have their expected counts, since the two loads finish after
        // these calls.
        waitUntil(() -> count(day.getBinding().recycler) == 10 && count(hour.getBinding().viewRecycler) == 24
                && count(precip.getBinding().recyclerViewDaily) == 10);
        // Day item type 0 lists up to 10 days; the bars and the line take every day.
        assertEquals(10, count(day.getBinding().recycler));
        // The second day list takes every loaded day, 10 here, whatever the item type.
        assertEquals(10, count(day.getBinding().dailyRecycler));
        assertEquals(24, count(hour.getBinding().viewRecycler));
        // The hourly header holds one entry per hour, 24 like the list.
        assertEquals(24, hour.getBinding().headerDataTop.getCount());
        assertEquals(10, count(precip.getBinding().recyclerViewDaily));
        assertEquals(View.VISIBLE, day.getBinding().recycler.getVisibility());

        // Any other day item type lists 6; the day style switches the shown view.
        AppSettings.INSTANCE.setDaItype(1);
        // The card follows the setting change on its own; the wait covers the time the change
        // takes to reach it.
        waitUntil(() -> count(day.getBinding().recycler) == 6);
        assertEquals(6, count(day.getBinding().recycler));
        // Style 1 hides the day list and shows the temperature line. It is checked straight after
        // setValue with no wait, so the switch must happen within that call.
        viewModel.displayStyleLive.setValue(1);
        assertEquals(View.GONE, day.getBinding().recycler.getVisibility());
        assertEquals(View.VISIBLE, day.getBinding().tempLineLayout.getVisibility());

        // The precipitation card shows the daily list until its tab turns to hourly.
        assertEquals(View.GONE, precip.getBinding().recyclerViewHourly.getVisibility());
        // Setting pendingFlag turns the precipitation card to its hourly list of 24 entries.
        viewModel.pendingFlag.setValue(true);
        assertEquals(View.VISIBLE, precip.getBinding().recyclerViewHourly.getVisibility());
        assertEquals(24, count(precip.getBinding().recyclerViewHourly));
    }

    /** Rows laid out by a list of the card at this position of the home page's list. */
    private static int rows(RecyclerView home, int position, int list) {
        // Returns 0 while the card at that position is not laid out yet, so the waits keep polling
        // instead of failing on null.
        RecyclerView.ViewHolder card = home.findViewHolderForAdapterPosition(position);
        return card == null ? 0 : ((RecyclerView) card.itemView.findViewById(list)).getChildCount();
    }

    /**
     * The 6000 dp height lets all fourteen cards lay out at once; without it
     * findViewHolderForAdapterPosition(12) could return null.
     */
    @Test
    @Config(qualifiers = "h6000dp")
    public void cardListsDrawTheirRowsInTheHomePage() throws Exception {
        // Ads are switched on so the two ad cards take their places in the list and the positions
        // checked below stay as in the order test.
        IapManager.noAdState.setValue(false);
        // A screen that the test's end closes, so that the cards stop observing the shared settings.
        AppCompatActivity screen = open(AppCompatActivity.class, new Intent(app, AppCompatActivity.class));
        // The cards follow this screen rather than the shared host.
        viewModel.lastLocationData = screen;
        FragmentDataBinding page = FragmentDataBinding.inflate(screen.getLayoutInflater());
        screen.setContentView(page.getRoot());
        RecyclerView home = page.viewRecycler;
        home.setAdapter(new LocationAdapter(viewModel, screen, NEW_YORK));
        viewModel.loadDayDetail(NEW_YORK, false, false);
        viewModel.loadHourly(NEW_YORK, false, false);
        viewModel.loadAqi(NEW_YORK, false, false);
        waitUntil(() -> rows(home, 1, R.id.view_recycler) > 0 && rows(home, 3, R.id.view_recycler) > 0
                && rows(home, 5, R.id.view_recycler) > 0 && rows(home, 8, R.id.recycler_view_daily) > 0
                && rows(home, 9, R.id.recycler_view_daily) > 0);
        assertTrue(rows(home, 1, R.id.view_recycler) > 0);        // hourly strip
        assertTrue(rows(home, 3, R.id.view_recycler) > 0);        // daily list
        assertTrue(rows(home, 5, R.id.view_recycler) > 0);        // air quality pollutants
        assertTrue(rows(home, 8, R.id.recycler_view_daily) > 0);  // precipitation by day
        assertTrue(rows(home, 9, R.id.recycler_view_daily) > 0);  // wind by day
        // The sun and moon arc takes its own height in the scrolling page.
        assertTrue(home.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.view_sun_rise).getHeight() > 0);

        // The daily card's line and bar styles.
        viewModel.displayStyleLive.setValue(1);
        // Style 1 brings up the daily card's recycler_view_daily, and style 2 its
        // recycler_view_daily_zhuzhuang list.
        waitUntil(() -> rows(home, 3, R.id.recycler_view_daily) > 0);
        assertTrue(rows(home, 3, R.id.recycler_view_daily) > 0);
        viewModel.displayStyleLive.setValue(2);
        waitUntil(() -> rows(home, 3, R.id.recycler_view_daily_zhuzhuang) > 0);
        assertTrue(rows(home, 3, R.id.recycler_view_daily_zhuzhuang) > 0);
    }

    @Test
    public void airQualityCardStaysHiddenUntilTheIndexComes() throws Exception {
        AirQualityViewHolder air = new AirQualityViewHolder(
                LayoutViewHolderAirNewBinding.inflate(host.getLayoutInflater(), parent, false), viewModel, host);
        // Hidden before any index is loaded.
        assertFalse(air.isShowing());

        viewModel.loadAqi(NEW_YORK, false, false);
        waitUntil(air::isShowing);
        assertTrue(air.isShowing());
        double index = viewModel.aqiLive.getValue().getData().getData().getOverallPlumeLabsIndex();
        // The text must be String.valueOf of the loaded index, so its formatting follows the
        // double's string form.
        assertEquals(String.valueOf(index), air.binding.air.getText().toString());
        // Five pollutant rows.
        assertEquals(5, count(air.binding.recycler));
    }

    @Test
    public void vipCardFollowsThePurchaseStateAndItsClose() throws Exception {
        // Both flags are cleared so the card is allowed to show.
        IapManager.noAdState.setValue(false);
        IapManager.closePremiumHolderState.setValue(false);
        VipFeatureHolder vip = new VipFeatureHolder(VipFeatureHolderBinding.inflate(host.getLayoutInflater(), parent, false),
                viewModel, host, NEW_YORK);
        // create, start and resume are called in that order, as for a card on screen, before it is
        // checked.
        vip.create();
        vip.start();
        vip.resume();
        assertTrue(vip.isShowing());

        vip.binding.closeButton.performClick();
        waitUntil(() -> !vip.isShowing());
        assertFalse(vip.isShowing());
        // Sets the close flag back to false at the end of the test.
        IapManager.closePremiumHolderState.setValue(false);
    }

    /** A card of the home list as the adapter builds it, on screen (created, started, resumed). */
    private static LifeHolder shown(LocationAdapter adapter, FrameLayout parent, int type) {
        // Built the way the list builds it, then started and resumed in that order.
        LifeHolder card = adapter.onCreateViewHolder(parent, type);
        card.start();
        card.resume();
        return card;
    }

    @Test
    public void cardListHasItsFourteenCardsInOrder() {
        LocationAdapter adapter = new LocationAdapter(viewModel, host, NEW_YORK);
        List<Class<?>> cards = Arrays.asList(TodayViewHolder.class, HourViewHolder.class, NativeBannerViewHolder.class,
                DayViewHolder.class, InfoViewHolder.class, AirQualityViewHolder.class, AirViewHolder.class,
                NativeBigViewHolder.class, PrecipInfoHolder.class, WindInfoDetailHolder.class, RadarViewHolder.class,
                WindViewHolder.class, MoonViewHolder.class, VipFeatureHolder.class);
        // The adapter holds exactly fourteen positions, one per card class, in this order.
        assertEquals(cards.size(), adapter.getItemCount());
        for (int i = 0; i < cards.size(); i++) {
            // Each position's view type goes back through createHolder, so a wrong type code or a
            // wrong mapping both fail here.
            assertEquals(cards.get(i), adapter.createHolder(parent, adapter.getItemViewType(i)).getClass());
        }
        // The reserved codes have no card of their own and fall back to the air card.
        assertEquals(AirViewHolder.class, adapter.createHolder(parent, LocationAdapter.TYPE_RESERVED_8).getClass());
    }

    @Test
    public void adAndPremiumCardsFollowThePurchaseState() {
        IapManager.noAdState.setValue(false);
        IapManager.closePremiumHolderState.setValue(false);
        LocationAdapter adapter = new LocationAdapter(viewModel, host, NEW_YORK);
        LifeHolder banner = shown(adapter, parent, LocationAdapter.TYPE_BANNER_AD);
        LifeHolder nativeAd = shown(adapter, parent, LocationAdapter.TYPE_NATIVE_AD);
        VipFeatureHolder vip = (VipFeatureHolder) shown(adapter, parent, LocationAdapter.TYPE_VIP_FEATURE);
        assertEquals(View.VISIBLE, banner.itemView.getVisibility());
        assertEquals(View.VISIBLE, nativeAd.itemView.getVisibility());
        assertTrue(vip.isShowing());

        // No ads bought: both ad cards go; premium bought: the VIP offer goes too.
        IapManager.instance.setNoAd(true);
        IapManager.instance.setPremium(true);
        idle();
        assertEquals(View.GONE, banner.itemView.getVisibility());
        assertEquals(View.GONE, nativeAd.itemView.getVisibility());
        assertFalse(vip.isShowing());
        // A native card made while no ads are bought stays hidden.
        assertEquals(View.GONE, shown(adapter, parent, LocationAdapter.TYPE_NATIVE_AD).itemView.getVisibility());
        // Sets the no-ads state back to false at the end of the test.
        IapManager.noAdState.setValue(false);
    }

    @Test
    public void todayCardShowsTheTemperatureAndRealFeelInTheChosenUnit() throws Exception {
        // Unit 0 shows tempC with the str_temp_c label; unit 1 switches the card to tempF.
        AppSettings.INSTANCE.setTempUnit(0);
        LocationAdapter adapter = new LocationAdapter(viewModel, host, NEW_YORK);
        TodayViewHolder today = (TodayViewHolder) shown(adapter, parent, LocationAdapter.TYPE_TODAY);
        viewModel.loadToday(NEW_YORK, false, false);
        // The today data arrives after the load call, so the test waits for the temperature text.
        waitUntil(() -> today.binding.mtvTemp.getText().length() > 0);
        // The air cards, shown before their data, are re-rendered by the unit change too.
        shown(adapter, parent, LocationAdapter.TYPE_AIR);
        shown(adapter, parent, LocationAdapter.TYPE_AIR_QUALITY);
        TodayBean data = viewModel.todayLive.getValue().getData();
        String label = host.getString(R.string.str_RealFeel);
        // Math.round rounds halves up, so 21.6 shows "22" and -3.5 shows "-3".
        assertEquals(String.valueOf(Math.round(data.getTempC())), today.binding.mtvTemp.getText().toString());
        // Shows the label, a colon and space, the rounded real-feel value and a degree sign; 18.7
        // becomes "<label>: 19°".
        assertEquals(label + ": " + Math.round(data.getRealFeelTempC()) + "\u00b0", today.binding.mtvRealFeel.getText().toString());
        assertEquals(host.getString(R.string.str_temp_c), today.binding.mtvTempUnit.getText().toString());

        AppSettings.INSTANCE.setTempUnit(1);
        // Lets the unit change reach the card, which redraws both texts in Fahrenheit.
        idle();
        assertEquals(String.valueOf(Math.round(data.getTempF())), today.binding.mtvTemp.getText().toString());
        assertEquals(label + ": " + Math.round(data.getRealFeelTempF()) + "\u00b0", today.binding.mtvRealFeel.getText().toString());
        // Sets the unit back to 0 at the end of the test.
        AppSettings.INSTANCE.setTempUnit(0);
    }

    @Test
    public void todayCardTintsTheAlertIconInEachAlertsColour() {
        TodayViewHolder today = (TodayViewHolder) shown(new LocationAdapter(viewModel, host, NEW_YORK), parent,
                LocationAdapter.TYPE_TODAY);
        // The stand-in's alerts follow its weather: at any hour some cities have a red, orange or yellow one.
        int tinted = 0;
        // Asks for 150 cities and tries each one's alert.
        for (LocListBean city : first(weather.fetchTopCities(150)).getData()) {
            Resource<AlarmModel> alert = first(weather.fetchAlarm(city.getKey()));
            // Only successful alert fetches are passed to the card; other statuses are skipped.
            if (alert.getStatus() == Status.SUCCESS) {
                // Clears the previous city's tint so the check sees only the filter set for this
                // alert.
                today.binding.viewAlarmIv.clearColorFilter();
                viewModel.alarmData.setValue(alert);
                // The failure message names the alert's colour.
                assertNotNull(alert.getData().getColor(), today.binding.viewAlarmIv.getColorFilter());
                tinted++;
            }
        }
        // At least one city must have had an alert, or the loop checked nothing.
        assertTrue(tinted > 0);
        // The icon shows inside the card.
        View card = today.itemView;
        // The card is not attached to a window, so it is measured at exactly 320 px wide with free
        // height and laid out by hand to give its views real sizes.
        card.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        card.layout(0, 0, 320, card.getMeasuredHeight());
        assertTrue(today.binding.viewAlarmIv.getWidth() > 0);
    }

    @Test
    public void radarCardOpensTheMapAtTheCitysPosition() {
        RadarViewHolder radar = (RadarViewHolder) shown(new LocationAdapter(viewModel, host, NEW_YORK), parent,
                LocationAdapter.TYPE_RADAR);
        // With no location set, the click starts no activity.
        radar.itemView.performClick();
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        LocListBean city = first(weather.fetchLocationByKey(NEW_YORK));
        viewModel.locationData.setValue(city);
        radar.itemView.performClick();
        Intent map = shadowOf(host).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The location comes back as a parcelable extra under MapActivity.EXTRA_LOCATION.
        LocListBean sent = map.getParcelableExtra(MapActivity.EXTRA_LOCATION);
        // A delta of 0 demands the exact coordinates the city had.
        assertEquals(city.getGeoPosition().getLatitude(), sent.getGeoPosition().getLatitude(), 0);
        assertEquals(city.getGeoPosition().getLongitude(), sent.getGeoPosition().getLongitude(), 0);
    }
}
