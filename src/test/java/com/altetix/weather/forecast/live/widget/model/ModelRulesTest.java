/*
 * Builds weather beans with a plain Gson from JSON shaped like the server's replies. It then
 * checks what the screens read from them: unit conversions, rounding, fallbacks for missing or
 * unreadable numbers, parcel round-trips, pollutant lookup and a city's display line. reading()
 * builds the Metric/Imperial pair the server uses for a measured value.
 */
package com.altetix.weather.forecast.live.widget.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.altetix.weather.forecast.live.widget.model.api.WindModel;
import com.altetix.weather.forecast.live.widget.model.api.WindUnitModel;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules in the beans that the screens read, on beans built from the server's JSON. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    private final Gson gson = new Gson();

    /**
     * Both values are inserted unquoted, so callers pass JSON: a number such as 21.5, or a quoted
     * string such as "\"n/a\"" to make the reading unreadable.
     */
    private static String reading(String metric, String imperial) {
        return "{\"Metric\":{\"Value\":" + metric + ",\"Unit\":\"m\",\"UnitType\":17},"
                + "\"Imperial\":{\"Value\":" + imperial + ",\"Unit\":\"i\",\"UnitType\":18}}";
    }

    @Test
    public void todayPressureAndTemperatureFollowTheMetricReading() {
        TodayBean today = gson.fromJson("{\"WeatherText\":\"Sunny\",\"WeatherIcon\":1,"
                + "\"Temperature\":" + reading("21.5", "70.7") + ","
                + "\"Pressure\":{\"Metric\":{\"Value\":1013.2,\"Unit\":\"mb\",\"UnitType\":14},"
                + "\"Imperial\":{\"Value\":29.92,\"Unit\":\"inHg\",\"UnitType\":12}}}", TodayBean.class);

        // WeatherIcon arrives as the number 1 but is read as the string "1".
        assertEquals("1", today.iconId);
        assertEquals(21.5f, today.getTempC(), 0.001f);
        assertEquals(70.7f, today.getTempF(), 0.001f);
        assertEquals(1013.2f, today.getPressureMbar(), 0.001f);
        // The bar value is the millibar reading divided by 1000, so 1013.2 mb gives 1.0132 bar.
        assertEquals(1.0132f, today.getPressureBar(), 0.0001f);
        assertEquals("1013.2 mb", today.getPressureString());

        // A non-numeric pressure reads as 0 mbar instead of failing. A bean with no pressure at
        // all formats it as an empty string.
        TodayBean broken = gson.fromJson("{\"Pressure\":" + reading("\"n/a\"", "\"n/a\"") + "}", TodayBean.class);
        assertEquals(0f, broken.getPressureMbar(), 0f);
        assertEquals("", gson.fromJson("{}", TodayBean.class).getPressureString());
    }

    @Test
    public void windSpeedsConvertAndRoundHalfUp() {
        WindModel wind = gson.fromJson("{\"Direction\":{\"Degrees\":225,\"English\":\"SW\"},"
                + "\"Speed\":" + reading("10", "6.2") + "}", WindModel.class);
        assertEquals("SW", wind.getDirectionName());
        assertEquals(225, wind.getDirectionValue());
        // From the metric 10 km/h, 10 / 3.6 = 2.78 m/s rounds half up to 2.8, and 10 / 1.852 =
        // 5.40 knots rounds to 5.4. The expected 6.2 mph matches both the imperial value and 10
        // km/h converted.
        assertEquals(2.8f, wind.getSpeedByMs(), 0f);
        assertEquals(5.4f, wind.getSpeedByKt(), 0f);
        assertEquals(6.2f, wind.getSpeedByMph(), 0f);

        WindUnitModel hourly = gson.fromJson("{\"Speed\":{\"Value\":18,\"Unit\":\"km/h\"}}", WindUnitModel.class);
        // The hourly model has one km/h value: 18 / 3.6 = 5.0 m/s, and 18 × 0.6214 = 11.18, which
        // rounds to 11.2 mph. With no Direction, the degrees read as 0.
        assertEquals(5.0f, hourly.getSpeedByMs(), 0f);
        assertEquals(11.2f, hourly.getSpeedByMph(), 0f);
        assertEquals(0, hourly.getDirectionValue());

        // A speed that is not a number, here "calm", yields 0 in every unit.
        WindUnitModel unreadable = gson.fromJson("{\"Speed\":{\"Value\":\"calm\"}}", WindUnitModel.class);
        assertEquals(0f, unreadable.getSpeedByKmh(), 0f);
        assertEquals(0f, unreadable.getSpeedByMph(), 0f);
        assertEquals(0f, unreadable.getSpeedByKt(), 0f);
    }

    @Test
    public void dailyTemperaturesConvertFromTheGivenUnit() {
        DayListBean.TemperatureBean fahrenheit = gson.fromJson("{\"Minimum\":{\"Value\":32,\"UnitType\":18},"
                + "\"Maximum\":{\"Value\":50,\"UnitType\":18}}", DayListBean.TemperatureBean.class);
        // Values with UnitType 18 are read as Fahrenheit: (50 − 32) × 5 / 9 = 10 °C, and 32 °F
        // gives 0 °C. The Fahrenheit maximum is returned unchanged.
        assertEquals(10f, fahrenheit.getMaxTempC(), 0.001f);
        assertEquals(50f, fahrenheit.getMaxTempF(), 0f);
        assertEquals(0f, fahrenheit.getMinTempC(), 0.001f);

        DayListBean.TemperatureBean celsius = gson.fromJson("{\"Maximum\":{\"Value\":20,\"UnitType\":17}}",
                DayListBean.TemperatureBean.class);
        // UnitType 17 is read as Celsius, giving 20 × 9 / 5 + 32 = 68 °F. The missing minimum
        // reads as 0 °C.
        assertEquals(68f, celsius.getMaxTempF(), 0.001f);
        assertEquals(0f, celsius.getMinTempC(), 0f);
    }

    @Test
    public void hourlyBeanReadsTheServerJsonAndSurvivesAParcel() {
        HourListBean hour = gson.fromJson("{\"DateTime\":\"2026-12-16T08:00:00+00:00\",\"EpochDateTime\":1797408000,"
                + "\"WeatherIcon\":7,\"IconPhrase\":\"Cloudy\",\"IsDaylight\":true,\"PrecipitationProbability\":40,"
                + "\"Temperature\":{\"Value\":68,\"Unit\":\"F\",\"UnitType\":18},"
                + "\"RealFeelTemperature\":{\"Value\":15,\"Unit\":\"C\",\"UnitType\":17},"
                + "\"Wind\":{\"Speed\":{\"Value\":18,\"Unit\":\"km/h\",\"UnitType\":7},"
                + "\"Direction\":{\"Degrees\":90,\"Localized\":\"E\",\"English\":\"E\"}}}", HourListBean.class);
        // EpochDateTime is in seconds and the getter returns milliseconds: 1797408000 × 1000.
        assertEquals(1797408000000L, hour.getEpochDateMillies());
        assertEquals("7", hour.getWeatherIcon());
        // 68 °F gives (68 − 32) × 5 / 9 = 20 °C, and the real-feel 15 °C gives 15 × 9 / 5 + 32 =
        // 59 °F. An empty bean reads 0 °C.
        assertEquals(20f, hour.getTempC(), 0.001f);
        assertEquals(68f, hour.getTempF(), 0f);
        assertEquals(59f, hour.getRealFeelTempF(), 0.001f);
        assertEquals(0f, gson.fromJson("{}", HourListBean.class).getTempC(), 0f);

        // The location key and hourly position are not in the JSON, so finding them on the copy
        // shows they are written to the parcel too.
        hour.setLocationKey("123");
        hour.setHourlyPosition(2);
        Parcel parcel = Parcel.obtain();
        hour.writeToParcel(parcel, 0);
        // The read position is rewound to the start after writing; without that, createFromParcel
        // would start reading past the written data.
        parcel.setDataPosition(0);
        HourListBean copy = HourListBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("123", copy.getLocationKey());
        assertEquals(2, copy.getHourlyPosition());
        assertEquals("Cloudy", copy.getIconPhrase());
        assertEquals(40, copy.getPrecipitationProbability());
        assertEquals(20f, copy.getTempC(), 0.001f);
        assertEquals("E", copy.getWind().getDirectionName());
        // The JSON had no snow entry, and the copy keeps it null through the parcel.
        assertNull(copy.getSnow());
    }

    @Test
    public void pollutantsAreFoundByTypeIgnoringCase() {
        AqiDetailBean.DataBean data = gson.fromJson("{\"pollutants\":[{\"type\":\"pm2_5\",\"index\":12},"
                + "{\"type\":\"PM2_5\",\"index\":99},{\"type\":\"O3\",\"index\":30}]}", AqiDetailBean.DataBean.class);
        // Lookup ignores case and takes the first match in list order, so "pm2_5" with index 12
        // wins over "PM2_5" with 99. A type that is not in the list, or a bean with no pollutants,
        // gives null.
        assertEquals(12.0, data.getPM2_5().getIndex(), 0);
        assertEquals(30.0, data.getO3().getIndex(), 0);
        assertNull(data.getSO2());
        assertNull(gson.fromJson("{}", AqiDetailBean.DataBean.class).getPM10());
    }

    @Test
    public void hotCityBodyNamesCityAreaAndCountry() {
        CityBean city = gson.fromJson("{\"Key\":\"1\",\"LocalizedName\":\"Lyon\","
                + "\"AdministrativeArea\":{\"LocalizedName\":\"Rhone\"},\"Country\":{\"EnglishName\":\"France\"}}", CityBean.class);
        // The body reads "city - area/country". With only a city name it is that name alone, and a
        // null city gives an empty string.
        assertEquals("Lyon - Rhone/France", new HotCity(city).getBody());

        CityBean bare = gson.fromJson("{\"LocalizedName\":\"Oslo\"}", CityBean.class);
        assertEquals("Oslo", new HotCity(bare).getBody());
        assertEquals("", new HotCity((CityBean) null).getBody());
    }
}
