package com.altetix.weather.forecast.live.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.nativead.AirQualityViewHolder;
import ads.nativead.DayViewHolder;
import ads.nativead.HourViewHolder;
import ads.nativead.PrecipInfoHolder;
import ads.nativead.VipFeatureHolder;
import app.common.ApiKeyInterceptor;
import app.di.AppModule;
import app.home.WeatherViewModel;
import app.prefs.AppSettings;
import app.repository.RemoteConfigLoader;
import app.ui.binding.HourViewHolderBinding;
import app.ui.binding.LayoutViewHolderAirNewBinding;
import app.ui.binding.LayoutViewHolderDayBinding;
import app.ui.binding.PrecipitationHolderBinding;
import app.ui.binding.VipFeatureHolderBinding;
import com.altetix.weather.forecast.live.widget.util.IapManager;
import com.altetix.weather.forecast.live.widget.util.DataDb;

import org.junit.After;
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
    private DataDb citiesDb;
    private WeatherViewModel viewModel;
    private AppCompatActivity host;
    private FrameLayout parent;

    @Before
    public void setUpViewModel() {
        AppModule module = new AppModule();
        citiesDb = module.provideDatabase();
        viewModel = new WeatherViewModel(app, weather, module.provideDataRepository(
                module.provideDataInfoService(new ApiKeyInterceptor(new RemoteConfigLoader())),
                module.provideDao(citiesDb), citiesDb));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        viewModel.lastLocationData = host;
        parent = new FrameLayout(host);
    }

    @After
    public void closeDb() {
        citiesDb.close();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void forecastCardsShowTheLoadedDaysAndHoursAndFollowTheirSettings() throws Exception {
        AppSettings.INSTANCE.setDaItype(0);
        DayViewHolder day = new DayViewHolder(LayoutViewHolderDayBinding.inflate(host.getLayoutInflater(), parent, false),
                viewModel, host, NEW_YORK);
        HourViewHolder hour = new HourViewHolder(HourViewHolderBinding.inflate(host.getLayoutInflater(), parent, false),
                viewModel, host, NEW_YORK);
        PrecipInfoHolder precip = new PrecipInfoHolder(PrecipitationHolderBinding.inflate(host.getLayoutInflater(), parent, false),
                viewModel, host, NEW_YORK);

        viewModel.loadDayDetail(NEW_YORK, false, false);
        viewModel.loadHourly(NEW_YORK, false, false);
        waitUntil(() -> count(day.getBinding().recycler) == 10 && count(hour.getBinding().viewRecycler) == 24
                && count(precip.getBinding().recyclerViewDaily) == 10);
        // Day item type 0 lists up to 10 days; the bars and the line take every day.
        assertEquals(10, count(day.getBinding().recycler));
        assertEquals(10, count(day.getBinding().dailyRecycler));
        assertEquals(24, count(hour.getBinding().viewRecycler));
        assertEquals(24, hour.getBinding().headerDataTop.getCount());
        assertEquals(10, count(precip.getBinding().recyclerViewDaily));
        assertEquals(View.VISIBLE, day.getBinding().recycler.getVisibility());

        // Any other day item type lists 6; the day style switches the shown view.
        AppSettings.INSTANCE.setDaItype(1);
        waitUntil(() -> count(day.getBinding().recycler) == 6);
        assertEquals(6, count(day.getBinding().recycler));
        viewModel.displayStyleLive.setValue(1);
        assertEquals(View.GONE, day.getBinding().recycler.getVisibility());
        assertEquals(View.VISIBLE, day.getBinding().tempLineLayout.getVisibility());

        // The precipitation card shows the daily list until its tab turns to hourly.
        assertEquals(View.GONE, precip.getBinding().recyclerViewHourly.getVisibility());
        viewModel.pendingFlag.setValue(true);
        assertEquals(View.VISIBLE, precip.getBinding().recyclerViewHourly.getVisibility());
        assertEquals(24, count(precip.getBinding().recyclerViewHourly));
    }

    @Test
    public void airQualityCardStaysHiddenUntilTheIndexComes() throws Exception {
        AirQualityViewHolder air = new AirQualityViewHolder(
                LayoutViewHolderAirNewBinding.inflate(host.getLayoutInflater(), parent, false), viewModel, host);
        assertFalse(air.isShowing());

        viewModel.loadAqi(NEW_YORK, false, false);
        waitUntil(air::isShowing);
        assertTrue(air.isShowing());
        double index = viewModel.aqiLive.getValue().getData().getData().getOverallPlumeLabsIndex();
        assertEquals(String.valueOf(index), air.binding.air.getText().toString());
        assertEquals(5, count(air.binding.recycler));
    }

    @Test
    public void vipCardFollowsThePurchaseStateAndItsClose() throws Exception {
        IapManager.noAdState.setValue(false);
        IapManager.closePremiumHolderState.setValue(false);
        VipFeatureHolder vip = new VipFeatureHolder(VipFeatureHolderBinding.inflate(host.getLayoutInflater(), parent, false),
                viewModel, host, NEW_YORK);
        vip.create();
        vip.start();
        vip.resume();
        assertTrue(vip.isShowing());

        IapManager.premiumState.setValue(true);
        assertFalse(vip.isShowing());
        IapManager.premiumState.setValue(false);
        assertTrue(vip.isShowing());

        vip.binding.closeButton.performClick();
        waitUntil(() -> !vip.isShowing());
        assertFalse(vip.isShowing());
        IapManager.closePremiumHolderState.setValue(false);
    }
}
