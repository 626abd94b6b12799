/*
 * Robolectric tests that run WeatherViewModel's loaders for one city and open the minute-cast
 * screen, then check the resulting LiveData and views. Each test builds its own view model from
 * the base class's app, weather and cities objects and points it at NEW_YORK. The loads are fired
 * together, and the assertions run only after waitUntil sees every LiveData they read set, because
 * results arrive asynchronously. The minute-cast test fetches its data through weather directly
 * and passes it to the screen in the intent under "argumentsKey".
 */
package com.altetix.weather.forecast.live.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.Status;
import com.altetix.weather.forecast.live.widget.model.api.DataMinutes;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.ui.minute.DetailMinuteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.home.WeatherViewModel;

/** J4 the home page's view model and J14 the minute-cast screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public class HomeDataTest extends ScreenTestBase {

    /**
     * A new view model per test keeps LiveData values from leaking between tests; the current
     * location key is set before any load is fired.
     */
    private WeatherViewModel viewModel() {
        WeatherViewModel viewModel = new WeatherViewModel(app, weather, cities);
        viewModel.setCurrentLocationKey(NEW_YORK);
        return viewModel;
    }

    private String newYorkLatLng() {
        // Takes the first location returned for the key and joins its latitude and longitude as
        // "latitude,longitude", the query form that both loadMinutes and fetchMinutes take here.
        LocListBean city = first(weather.fetchLocationByKey(NEW_YORK));
        return city.getGeoPosition().getLatitude() + "," + city.getGeoPosition().getLongitude();
    }

    @Test
    public void aCitysTodayHourlyDailyAirAndMinuteCastReachTheirLiveData() throws Exception {
        WeatherViewModel viewModel = viewModel();
        viewModel.loadToday(NEW_YORK, false, false);
        viewModel.loadHourly(NEW_YORK, false, false);
        viewModel.loadDayDetail(NEW_YORK, false, false);
        viewModel.loadAqi(NEW_YORK, false, false);
        viewModel.loadMinutes(newYorkLatLng());
        // Each loader posts to its own LiveData, so all five are checked in one wait; asserting
        // any earlier could read a null value.
        waitUntil(() -> viewModel.todayData.getValue() != null && viewModel.hourlyData.getValue() != null
                && viewModel.dayDetailData.getValue() != null && viewModel.aqiData.getValue() != null
                && viewModel.minutesData.getValue() != null);

        assertEquals(Status.SUCCESS, viewModel.todayData.getValue().getStatus());
        assertNotNull(viewModel.todayData.getValue().getData());
        assertFalse(viewModel.hourlyData.getValue().getData().isEmpty());
        assertFalse(viewModel.dayDetailData.getValue().getData().getDailyForecasts().isEmpty());
        assertEquals(Status.SUCCESS, viewModel.aqiData.getValue().getStatus());
        // 120 intervals, one per minute, is the same count the minute-cast screen test expects as
        // bars.
        assertEquals(120, viewModel.minutesData.getValue().getData().getIntervals().size());
    }

    @Test
    public void anUnknownCityEndsWithoutDataAndMarksTheFailure() throws Exception {
        WeatherViewModel viewModel = viewModel();
        // "0" is a key the server has no city for, so the test waits on locationFailed rather than
        // on todayData, which the failure may leave unset.
        viewModel.loadToday("0", false, false);
        waitUntil(() -> Boolean.TRUE.equals(viewModel.locationFailed.getValue()));

        assertTrue(viewModel.locationFailed.getValue());
        // Either outcome passes: todayData is never posted, or it is posted with ERROR status.
        assertTrue(viewModel.todayData.getValue() == null
                || viewModel.todayData.getValue().getStatus() == Status.ERROR);
    }

    @Test
    public void minuteCastScreenShowsTheSummaryAndOneBarPerMinute() {
        // The data is fetched outside any view model and handed over as an intent extra, so only
        // the screen's rendering of it is under test.
        DataMinutes minutes = first(weather.fetchMinutes(newYorkLatLng())).getData();
        DetailMinuteActivity screen = open(DetailMinuteActivity.class,
                new Intent(app, DetailMinuteActivity.class).putExtra("argumentsKey", minutes));

        assertEquals(minutes.getSummary().getShortPhrase(),
                ((TextView) screen.findViewById(R.id.tv_minut_title)).getText().toString());
        RecyclerView bars = screen.findViewById(R.id.rl_horizontal_minute);
        // One bar per minute interval, so the adapter count matches the 120 intervals.
        assertEquals(120, bars.getAdapter().getItemCount());
        // The start and end labels name the first and last minutes on screen.
        assertNotEquals(((TextView) screen.findViewById(R.id.tv_time_start)).getText().toString(),
                ((TextView) screen.findViewById(R.id.tv_time_end)).getText().toString());
    }
}
