/*
 * Renders the style chosen for type 0 and for any unknown type. One RemoteViews layout shows
 * current, high and low temperature, location name, weather description, a condition icon and a
 * themed background. Temperatures come from the current conditions and the first daily forecast,
 * in the unit taken from the settings. The same RemoteViews is set as normal, expanded and legacy
 * content on the shared builder, and the built notification is marked so the user cannot clear it.
 */
package app.notify.style;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import app.common.WeatherIconMapper;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TypeTwoNotification extends BaseNotification {
    public TypeTwoNotification(@NotNull Context context, int notificationId, @NotNull String channelId) {
        super(context, notificationId, channelId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelId, "notificationChannelID");
    }

    @Override
    @NotNull
    public Notification buildNotification(@NotNull TodayBean current, @NotNull List<HourListBean> hourly, @NotNull DayDetailBean daily, @NotNull LocListBean location) {
        Intrinsics.checkNotNullParameter(current, "currentConditionModel");
        Intrinsics.checkNotNullParameter(hourly, "hourlyForecastModels");
        Intrinsics.checkNotNullParameter(daily, "dailyForecastModel");
        Intrinsics.checkNotNullParameter(location, "locationModel");
        // Takes index 0 as today, so the daily list needs at least one entry.
        DayListBean dayListBean = daily.getDailyForecasts().get(0);
        // Unit 0 selects Celsius and any other value Fahrenheit. The current temperature is
        // rounded, so 21.5 gives 22 and -2.5 gives -2. The daily high and low are used as stored.
        int currentTemperature = getTempUnit() == 0 ? Math.round(current.getTempC()) : Math.round(current.getTempF());
        int highTemperature = getTempUnit() == 0 ? dayListBean.getTempMaxC() : dayListBean.getTempMaxF();
        int lowTemperature = getTempUnit() == 0 ? dayListBean.getTempMinC() : dayListBean.getTempMinF();
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.provider_notification_type_two);
        // Example: a high of 25 and a low of 14 show as "25°" and "/14°".
        remoteViews.setTextViewText(R.id.mtv_temp_max, highTemperature + "°");
        remoteViews.setTextViewText(R.id.mtv_temp_min, "/" + lowTemperature + "°");
        remoteViews.setTextViewText(R.id.mtv_temp, currentTemperature + "°");
        // The plain name is set first, so it stays when the key has no marker or the split fails.
        remoteViews.setTextViewText(R.id.tv_weather_location, location.getLocationName());
        try {
            // A key containing "##" holds the name to show after the marker.
            if (StringsKt.contains(location.getKey(), "##", false)) {
                // For the key "abc##Town", the split yields "abc" and "Town", and "Town" is shown;
                // only the part between the first marker and any later one is used.
                remoteViews.setTextViewText(R.id.tv_weather_location, StringsKt.split(location.getKey(), new String[]{"##"}, false, 0).get(1));
            }
        } catch (Throwable e) {
            // Any failure is only printed, and the plain name set above remains.
            e.printStackTrace();
        }
        WeatherIconMapper weatherIconMapper = WeatherIconMapper.INSTANCE;
        // Both the icon and the background depend on the icon id and the day flag.
        remoteViews.setImageViewResource(R.id.iv_res_drawable, weatherIconMapper.getIconResForStyle(current.getIconId(), current.isDayTime()));
        remoteViews.setImageViewResource(R.id.iv_res_drawable_bg, weatherIconMapper.getThemedWidgetBackground(current.getIconId(), current.isDayTime()));
        remoteViews.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
        // The status-bar icon is picked from the rounded current temperature in the selected unit,
        // not from Celsius alone.
        getBuilder().setSmallIcon(TempIconMapper.getSmallIcon(currentTemperature));
        // Using the same view in all three slots makes the expanded view identical to the
        // collapsed one.
        getBuilder().setCustomContentView(remoteViews);
        getBuilder().setCustomBigContentView(remoteViews);
        getBuilder().setContent(remoteViews);
        Notification notification = getBuilder().build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        // Notification.FLAG_NO_CLEAR
        notification.flags |= 32;
        return notification;
    }
}
