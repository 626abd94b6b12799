/*
 * Robolectric tests of the locale-based defaults in AppSettings, the clock and day-month formats
 * of TimeFormatter, and the icon code rules of WeatherIconMapper. Before each test, setUp clears
 * stored preferences and sets each setting holder's value to null, so initDefaults starts from
 * nothing. The tests change the process-wide default locale and the system 12/24-hour setting, and
 * the locale is restored after each test.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.prefs.AppSettings;
import com.altetix.weather.forecast.live.widget.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unit and format rules: the locale's default units, clock and date order, and icon codes. */
@RunWith(RobolectricTestRunner.class)
public class FormatRulesTest {

    /**
     * Times are built and formatted in UTC so that the expected strings do not depend on the
     * machine's time zone.
     */
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private Locale saved;
    private AppSettings settings;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        Application app = ApplicationProvider.getApplicationContext();
        // Initialised with the test application before any setting is read or cleared.
        Utils.Companion.init(app);
        settings = AppSettings.INSTANCE;
        // Besides clearing the stored preferences, the lines below set each setting holder's value
        // to null, so no value from an earlier test is still held when initDefaults runs.
        AppSettings.PREFS_HELPER.clearAll(true);
        AppSettings.tempUnit.setValue(null);
        AppSettings.weedUnit.setValue(null);
        AppSettings.visibilityUnit.setValue(null);
        AppSettings.precipitationUnit.setValue(null);
        AppSettings.updateHourFormat.setValue(null);
        AppSettings.updateDateFormat.setValue(null);
        AppSettings.pressureUnit.setValue(null);
    }

    @After
    public void tearDown() {
        // Locale.setDefault affects the whole process, so the locale saved in setUp is put back
        // for later tests.
        Locale.setDefault(saved);
    }

    /**
     * month is zero-based as in Calendar, so Calendar.MARCH is 2; clear() zeroes seconds and
     * milliseconds, which makes the returned millis exact.
     */
    private static long utc(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance(UTC);
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void americanDevicesStartWithImperialUnits() {
        Locale.setDefault(Locale.US);
        // A system setting of "12" is expected to give hour format 0, and "24" in the next test
        // gives 1.
        Settings.System.putString(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.System.TIME_12_24, "12");
        settings.initDefaults();

        // For the US locale every default checked is nonzero except the hour format and pressure,
        // which stay 0.
        assertEquals(1, settings.getTempUnit());
        assertEquals(1, settings.getWeedUnit());
        assertEquals(1, settings.getVisibilityUnit());
        assertEquals(2, settings.getPrecipitationUnit());
        assertEquals(1, settings.getUpdateDateFormat());
        assertEquals(0, settings.getUpdateHourFormat());
        assertEquals("pressure keeps its own default", 0, settings.getPressureUnit());
    }

    @Test
    public void otherLocalesStartWithMetricUnitsAndTheirDateOrder() {
        // With a Russian locale, temperature and visibility are expected to default to 0, wind to
        // 2 and precipitation to 1.
        Locale.setDefault(new Locale("ru", "RU"));
        Settings.System.putString(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.System.TIME_12_24, "24");
        settings.initDefaults();

        assertEquals(0, settings.getTempUnit());
        assertEquals(2, settings.getWeedUnit());
        assertEquals(0, settings.getVisibilityUnit());
        assertEquals(1, settings.getPrecipitationUnit());
        assertEquals(0, settings.getUpdateDateFormat());
        assertEquals(1, settings.getUpdateHourFormat());

        // Preferences and the date format are reset again so that initDefaults recomputes it; the
        // Japanese locale gives a third date order, 2.
        Locale.setDefault(Locale.JAPAN);
        AppSettings.PREFS_HELPER.clearAll(true);
        AppSettings.updateDateFormat.setValue(null);
        settings.initDefaults();
        assertEquals(2, settings.getUpdateDateFormat());
    }

    @Test
    public void chosenUnitsAreNotOverwrittenByDefaults() {
        // Values set before initDefaults survive it, even though the US locale would otherwise
        // give temperature 1 and precipitation 2.
        Locale.setDefault(Locale.US);
        settings.setTempUnit(0);
        settings.setPrecipitationUnit(3);
        settings.initDefaults();

        assertEquals(0, settings.getTempUnit());
        assertEquals(3, settings.getPrecipitationUnit());
    }

    @Test
    public void clockAndDateOrderFollowTheSettings() {
        // 21:05 in UTC; hour format 0 shows it as 9:05 and format 1 as 21:05.
        long evening = utc(2026, Calendar.MARCH, 5, 21, 5);

        settings.setUpdateHourFormat(0);
        assertEquals("9:05", TimeFormatter.INSTANCE.formatTime(evening, UTC));
        settings.setUpdateHourFormat(1);
        assertEquals("21:05", TimeFormatter.INSTANCE.formatTime(evening, UTC));

        // Date format 0 puts the zero-padded day first, "05/3", and format 1 puts the month first,
        // "3/05"; the month itself is not padded.
        settings.setUpdateDateFormat(0);
        assertEquals("05/3", TimeFormatter.INSTANCE.formatDayMonth(evening, UTC));
        settings.setUpdateDateFormat(1);
        assertEquals("3/05", TimeFormatter.INSTANCE.formatDayMonth(evening, UTC));

        // Tokyo is nine hours ahead of UTC, so 21:05 UTC is 06:05 there, written with a leading
        // zero.
        assertEquals("06:05", TimeFormatter.INSTANCE.format24HourTime(evening, TimeZone.getTimeZone("Asia/Tokyo")));
    }

    @Test
    public void iconCodesAreNormalisedAndNightOnlyForTheirCodes() {
        WeatherIconMapper mapper = WeatherIconMapper.INSTANCE;
        // A single digit gains a leading zero, and false adds an n suffix to "07" but not to "05";
        // an empty code becomes "-1".
        assertEquals("07", mapper.normalizeIconId("7", true));
        assertEquals("07n", mapper.normalizeIconId("7", false));
        assertEquals("05", mapper.normalizeIconId("05", false));
        assertEquals("-1", mapper.normalizeIconId("", true));

        // Padded and unpadded codes are both accepted: "7" by day gives 6, "07" by night gives 7,
        // "1" gives 0, "33" by night gives 1, and an unknown "99" gives -1.
        assertEquals(6, mapper.getIconCode("7", true));
        assertEquals(7, mapper.getIconCode("07", false));
        assertEquals(0, mapper.getIconCode("1", true));
        assertEquals(1, mapper.getIconCode("33", false));
        assertEquals(-1, mapper.getIconCode("99", true));

        // Distinct codes must map to distinct drawables; this is checked for one day/night pair
        // and for two day codes.
        assertNotEquals(mapper.getIconResForStyle("01", true), mapper.getIconResForStyle("33", false));
        assertNotEquals(mapper.getIconResForStyle("01", true), mapper.getIconResForStyle("18", true));
    }
}
