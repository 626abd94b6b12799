/*
 * Builds a persistent weather notification whose compact view shows the current temperature,
 * today's high and low, the location and the condition text. The expanded view adds up to six
 * hourly items, taken from every third hourly entry, plus a chart bitmap drawn from that same
 * sample. Both RemoteViews are attached to the inherited builder and filled before build(). The
 * daily forecast only supplies today's high and low, and the temperature unit comes from
 * AppSettings on each call.
 */
package app.notify.style;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import app.prefs.AppSettings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.views.HourChartBitmap;

import kotlin.text.StringsKt;

import app.common.TimeFormatter;
import app.common.WeatherIconMapper;

import widget.Formats;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * <h1>NotifyStyleFourProvider</h1>
 * The notification class responsible for displaying a weather-related notification for a location.
 * This class extends the {@link BaseNotification} class, providing functionality to show detailed
 * weather information through a notification including temperature, hourly forecasts, and a chart.
 */
public final class NotifyStyleFourProvider extends BaseNotification {
    /**
     * The chart renderer is created once per provider and reused on every buildNotification call.
     */
    @NotNull
    public HourChartBitmap chartBitmap = new HourChartBitmap();

    public NotifyStyleFourProvider(@NotNull Context context, int notificationId, @NotNull String notificationChannelID) {
        super(context, notificationId, notificationChannelID);
    }

    @NotNull
    @Override
    public Notification buildNotification(@NotNull TodayBean currentConditionModel, @NotNull List<HourListBean> hourlyForecastModels, @NotNull DayDetailBean dailyForecastModel, @NotNull LocListBean locationModel) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.provider_notification_type_four);
        RemoteViews remoteViews2 = new RemoteViews(getPackageName(), R.layout.provider_notification_type_four_expand);
        getBuilder().setCustomContentView(remoteViews);
        getBuilder().setCustomBigContentView(remoteViews2);
        // CollectionsKt.first throws NoSuchElementException when the daily list is empty, so at
        // least one day is required.
        DayListBean todayForecast = CollectionsKt.first(dailyForecastModel.getDailyForecasts());
        int tempC;
        int tempMaxC;
        int tempMinC;
        // Unit 0 means Celsius; otherwise these variables hold Fahrenheit values despite their C
        // suffix, and Math.round turns 21.5 into 22 and -3.5 into -3.
        if (AppSettings.INSTANCE.getTempUnit() == 0) {
            tempC = Math.round(currentConditionModel.getTempC());
            tempMaxC = todayForecast.getTempMaxC();
            tempMinC = todayForecast.getTempMinC();
        } else {
            tempC = Math.round(currentConditionModel.getTempF());
            tempMaxC = todayForecast.getTempMaxF();
            tempMinC = todayForecast.getTempMinF();
        }
        remoteViews.setTextViewText(R.id.mtv_temp, Formats.format(new Object[]{Integer.valueOf(tempC)}, 1, Locale.getDefault(), "%d°", "format(...)"));
        remoteViews.setTextViewText(R.id.mtv_temp_max_min, Formats.format(new Object[]{Integer.valueOf(tempMaxC), Integer.valueOf(tempMinC)}, 2, Locale.getDefault(), "%d°/%d°", "format(...)"));
        remoteViews2.setTextViewText(R.id.mtv_temp, Formats.format(new Object[]{Integer.valueOf(tempC)}, 1, Locale.getDefault(), "%d°", "format(...)"));
        remoteViews2.setTextViewText(R.id.mtv_temp_max_min, Formats.format(new Object[]{Integer.valueOf(tempMaxC), Integer.valueOf(tempMinC)}, 2, Locale.getDefault(), "%d°/%d°", "format(...)"));
        getBuilder().setTicker(Formats.format(new Object[]{Integer.valueOf(tempC)}, 1, Locale.getDefault(), "%d°", "format(...)"));
        // The small status-bar icon is chosen from the rounded current temperature, the same value
        // shown as the ticker text.
        getBuilder().setSmallIcon(TempIconMapper.getSmallIcon(tempC));
        remoteViews.setTextViewText(R.id.mtv_loc, locationModel.getLocationName());
        try {
            String key = locationModel.getKey();
            // A key containing "##" always yields at least two split parts, so part 1 is shown as
            // the name, e.g. "abc##Paris" shows "Paris"; any exception is printed and the plain
            // name stays.
            if (StringsKt.contains(key, "##", false)) {
                remoteViews.setTextViewText(R.id.mtv_loc, StringsKt.split(key, new String[]{"##"}, false, 0).get(1));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        remoteViews.setTextViewText(R.id.mtv_data_des, currentConditionModel.getWeatherDesc());
        remoteViews2.setTextViewText(R.id.mtv_loc, locationModel.getLocationName());
        try {
            String key2 = locationModel.getKey();
            if (StringsKt.contains(key2, "##", false)) {
                remoteViews2.setTextViewText(R.id.mtv_loc, StringsKt.split(key2, new String[]{"##"}, false, 0).get(1));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        remoteViews2.setTextViewText(R.id.mtv_data_des, currentConditionModel.getWeatherDesc());
        remoteViews.setImageViewResource(R.id.iv_res_drawable_icon, WeatherIconMapper.INSTANCE.getIconResForStyle(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        remoteViews2.setImageViewResource(R.id.iv_res_drawable_icon, WeatherIconMapper.INSTANCE.getIconResForStyle(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        // The background is computed once from icon id and daytime flag and shared by both views.
        int themedWidgetBackground = WeatherIconMapper.INSTANCE.getThemedWidgetBackground(currentConditionModel.getIconId(), currentConditionModel.isDayTime());
        remoteViews.setImageViewResource(R.id.iv_res_drawable_bg, themedWidgetBackground);
        remoteViews2.setImageViewResource(R.id.iv_res_drawable_bg, themedWidgetBackground);
        // Keep every third hourly entry
        Iterable<HourListBean> hourly = hourlyForecastModels;
        ArrayList everyThirdHour = new ArrayList();
        // The index keeps entries 0, 3, 6 and so on, so 24 hourly entries give 8 samples; the
        // overflow check throws if the count wraps past Integer.MAX_VALUE.
        int index = 0;
        for (Object element : hourly) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (index % 3 == 0) {
                everyThirdHour.add(element);
            }
            index = nextIndex;
        }
        // Only the first six samples are kept, so 24 hours shows six items covering the first 16
        // hours, and 4 hourly entries give just 2 items; subList returns a view backed by the
        // sampled list.
        List limitedHourlyForecast = ((List) everyThirdHour).subList(0, Math.min(6, ((List) everyThirdHour).size()));
        // Clearing the container first means only the hour items added in the loop below remain.
        remoteViews2.removeAllViews(R.id.notification_linear);
        // The time pattern is chosen once from the device clock setting, e.g. "3:00 PM" versus
        // "15:00".
        String hourFormat = TimeFormatter.INSTANCE.is12HourClock() ? "h:mm a" : "HH:mm";
        for (HourListBean hourlyForecast : (List<HourListBean>) limitedHourlyForecast) {
            RemoteViews itemRemoteViews = new RemoteViews(getPackageName(), R.layout.layout_item_nociyifation2);
            // Each hour label is formatted in the location's time zone when one is present;
            // otherwise a null zone is passed to the formatter.
            itemRemoteViews.setTextViewText(R.id.tv_noti_hours_time, TimeFormatter.INSTANCE.formatWithPattern(hourlyForecast.getEpochDateMillies(), hourFormat, locationModel.getTimeZone() != null ? locationModel.getTimeZone().getTimeZone() : null));
            itemRemoteViews.setTextViewText(R.id.mtv_precip, hourlyForecast.getPrecipitationProbability() + "%");
            remoteViews2.addView(R.id.notification_linear, itemRemoteViews);
            itemRemoteViews.setImageViewResource(R.id.img_noti_hours_icon, WeatherIconMapper.INSTANCE.getIconResForStyle(hourlyForecast.getWeatherIcon(), hourlyForecast.isDaylight()));
        }
        // If drawing the chart throws, chart stays null and that null is still passed to the chart
        // image view.
        Bitmap chart = null;
        try {
            chart = this.chartBitmap.createHourlyChartBitmap(limitedHourlyForecast);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        remoteViews2.setImageViewBitmap(R.id.img_chart, chart);
        Notification notification = getBuilder().build();
        // 32 is the value of Notification.FLAG_NO_CLEAR, which keeps the notification from being
        // removed by clear-all.
        notification.flags |= 32;
        return notification;
    }
}
