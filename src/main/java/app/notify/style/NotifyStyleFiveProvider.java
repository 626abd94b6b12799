/*
 * Builds a persistent weather notification whose compact view shows the current temperature,
 * today's high and low, the location and the condition text, and whose expanded view adds a row of
 * upcoming daily forecasts. buildNotification fills both RemoteViews from the current-conditions,
 * daily-forecast and location beans and attaches them to the inherited builder. It then builds the
 * notification. The temperature unit is read from AppSettings on every call, and the hourly list
 * argument is not read here.
 */
package app.notify.style;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import app.prefs.AppSettings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import kotlin.text.StringsKt;

import widget.Formats;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.math.MathKt;

import app.common.TimeFormatter;
import app.common.WeatherIconMapper;

/**
 * <h1>NotifyStyleFiveProvider</h1>
 * <p>
 * A notification style that shows the current conditions and, in the expanded view,
 * a row of upcoming daily forecasts.
 */
public final class NotifyStyleFiveProvider extends BaseNotification {

    /**
     * Passes context, id and channel straight to BaseNotification, which supplies the getBuilder
     * and getPackageName calls used below.
     */
    public NotifyStyleFiveProvider(@NotNull final Context context, final int notificationId, @NotNull String notificationChannelID) {
        super(context, notificationId, notificationChannelID);
    }

    /**
     * The first daily entry is treated as today; CollectionsKt.first throws NoSuchElementException
     * on an empty list, so callers must supply at least one day.
     */
    @NotNull
    @Override
    public Notification buildNotification(@NotNull final TodayBean currentConditionModel,
                                          @NotNull final List<HourListBean> hourlyForecastModels,
                                          @NotNull final DayDetailBean dailyForecastModel,
                                          @NotNull final LocListBean locationModel) {

        // Fetch today's forecast
        final DayListBean todayForecast = CollectionsKt.first(dailyForecastModel.getDailyForecasts());

        // Initialize RemoteViews for normal and expanded notification layouts
        final RemoteViews normalView =
                new RemoteViews(getPackageName(), R.layout.provider_notification_type_five);
        // Both views are handed to the builder before they are filled; the builder keeps these
        // objects, so the later set calls still show up when build() runs at the end.
        final RemoteViews expandedView =
                new RemoteViews(getPackageName(), R.layout.provider_notification_type_five_expand);
        getBuilder().setCustomContentView(normalView);
        getBuilder().setCustomBigContentView(expandedView);

        // Get temperature data based on current unit (Celsius or Fahrenheit)
        int currentTemp = 0, nightTemp = 0, dayTemp = 0;
        // Unit 0 selects Celsius and any other value Fahrenheit; the current reading is rounded,
        // e.g. 21.5 becomes 22, while the daily extremes are already whole numbers.
        if (AppSettings.INSTANCE.getTempUnit() == 0) {
            currentTemp = MathKt.roundToInt(currentConditionModel.getTempC());
            nightTemp = todayForecast.getTempMinC();
            dayTemp = todayForecast.getTempMaxC();
        } else {
            currentTemp = MathKt.roundToInt(currentConditionModel.getTempF());
            nightTemp = todayForecast.getTempMinF();
            dayTemp = todayForecast.getTempMaxF();
        }

        // Update both views with current temperature and max/min temperatures
        normalView.setTextViewText(R.id.mtv_temp, Formats.format(new Object[]{currentTemp}, 1, Locale.getDefault(), "%d°", "format(...)"));
        // High comes first, then low, so a day of 25 and a night of 14 gives "25°/14°".
        normalView.setTextViewText(R.id.mtv_temp_max_min, Formats.format(new Object[]{dayTemp, nightTemp}, 2, Locale.getDefault(), "%d°/%d°", "format(...)"));
        expandedView.setTextViewText(R.id.mtv_temp, Formats.format(new Object[]{currentTemp}, 1, Locale.getDefault(), "%d°", "format(...)"));
        expandedView.setTextViewText(R.id.mtv_temp_max_min, Formats.format(new Object[]{dayTemp, nightTemp}, 2, Locale.getDefault(), "%d°/%d°", "format(...)"));
        // The ticker reuses the rounded current temperature, and the small status-bar icon is
        // picked from that same rounded value.
        getBuilder().setTicker(Formats.format(new Object[]{currentTemp}, 1, Locale.getDefault(), "%d°", "format(...)"));
        getBuilder().setSmallIcon(TempIconMapper.getSmallIcon(currentTemp));

        // Update location name
        normalView.setTextViewText(R.id.mtv_loc, locationModel.getLocationName());
        // A key containing "##" always splits into at least two parts, so part 1 replaces the
        // name, e.g. "abc##Paris" shows "Paris"; any exception, such as from a null key, is
        // printed and leaves the plain location name in place.
        try {
            // Handle complex location keys
            if (locationModel.getKey().contains("##")) {
                final List<String> parts = StringsKt.split(locationModel.getKey(), new String[]{"##"}, false, 0);
                normalView.setTextViewText(R.id.mtv_loc, parts.get(1));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        normalView.setTextViewText(R.id.mtv_data_des, currentConditionModel.getWeatherDesc());

        // The expanded view repeats the same name and key handling on its own, so a failure in one
        // view does not affect the other.
        expandedView.setTextViewText(R.id.mtv_loc, locationModel.getLocationName());
        try {
            // Handle complex location keys
            if (locationModel.getKey().contains("##")) {
                final List<String> parts = StringsKt.split(locationModel.getKey(), new String[]{"##"}, false, 0);
                expandedView.setTextViewText(R.id.mtv_loc, parts.get(1));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        expandedView.setTextViewText(R.id.mtv_data_des, currentConditionModel.getWeatherDesc());

        // The condition icon and the day/night-themed background are both derived from the current
        // icon id and daytime flag, so both views show matching artwork.
        int icon = WeatherIconMapper.INSTANCE.getIconResForStyle(currentConditionModel.getIconId(), currentConditionModel.isDayTime());
        normalView.setImageViewResource(R.id.iv_res_drawable_icon, icon);
        expandedView.setImageViewResource(R.id.iv_res_drawable_icon, icon);
        expandedView.setImageViewResource(R.id.iv_res_drawable_bg, WeatherIconMapper.INSTANCE.getThemedWidgetBackground(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        normalView.setImageViewResource(R.id.iv_res_drawable_bg, WeatherIconMapper.INSTANCE.getThemedWidgetBackground(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));

        // At most seven forecast entries; the first one (today) is skipped
        final int daysToShow = Math.min(7, dailyForecastModel.getDailyForecasts().size());
        // Clearing the container first means only the day items added below remain in it.
        expandedView.removeAllViews(R.id.notification_linear);

        // Loop through forecast days to create view items
        for (int i = 1; i < daysToShow; i++) {
            // Index 0 is today and is skipped, so with at most seven entries the row holds up to
            // six days; ten days gives items for indexes 1 to 6, and a single day gives none.
            final DayListBean dayForecast = dailyForecastModel.getDailyForecasts().get(i);
            // Each day gets its own small RemoteViews that is nested into the expanded container.
            final RemoteViews weekItemView = new RemoteViews(getPackageName(), R.layout.provider_notification_type_color_item);

            // Set temperature range for each day
            if (AppSettings.INSTANCE.getTempUnit() == 1) {
                weekItemView.setTextViewText(R.id.tv_week_temp, Formats.format(new Object[]{dayForecast.getTempMaxF(), dayForecast.getTempMinF()}, 2, Locale.getDefault(), "%d°/%d°", "format(...)"));
            } else {
                weekItemView.setTextViewText(R.id.tv_week_temp, Formats.format(new Object[]{dayForecast.getTempMaxC(), dayForecast.getTempMinC()}, 2, Locale.getDefault(), "%d°/%d°", "format(...)"));
            }

            // Set day of the week
            weekItemView.setTextViewText(R.id.mtv_week_day, TimeFormatter.INSTANCE.getDayOfWeekLong(dayForecast.getEpochDateMillis(), locationModel.getTimeZone() != null ? locationModel.getTimeZone().getTimeZone() : null));

            // Day icons always use the daytime variant, whatever the current time is.
            weekItemView.setImageViewResource(R.id.img_weekly_icon, WeatherIconMapper.INSTANCE.getIconResForStyle(dayForecast.getDayIcon(), true));
            // The probability is shown as a bare number plus a percent sign, e.g. 40 becomes
            // "40%".
            weekItemView.setTextViewText(R.id.mtv_precip, dayForecast.getPrecipitationProbability() + "%");

            // Add the day item to the expanded view
            expandedView.addView(R.id.notification_linear, weekItemView);
        }

        final Notification notification = getBuilder().build();
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }
}
