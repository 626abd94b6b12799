package app.notify.style;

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

import wf.l_2;

/**
 * Style used by NotificationFactory for type 0 and any unknown type. It fills the
 * provider_notification_type_two layout.
 */
public final class TypeTwoNotification extends BaseNotification {
    public TypeTwoNotification(@l_2 Context context, int notificationId, @l_2 String channelId) {
        super(context, notificationId, channelId);
        tc.l0_2.p(context, "context");
        tc.l0_2.p(channelId, "notificationChannelID");
    }

    /**
     * Precondition: daily.getDailyForecasts() has at least one entry, because entry 0 is read
     * without a check.
     */
    @Override
    @l_2
    public Notification buildNotification(@l_2 TodayBean current, @l_2 List<HourListBean> hourly, @l_2 DayDetailBean daily, @l_2 LocListBean location) {
        tc.l0_2.p(current, "currentConditionModel");
        tc.l0_2.p(hourly, "hourlyForecastModels");
        tc.l0_2.p(daily, "dailyForecastModel");
        tc.l0_2.p(location, "locationModel");
        DayListBean dayListBean = daily.getDailyForecasts().get(0);
        // Unit 0 selects Celsius and any other value Fahrenheit. Only the current reading is
        // rounded, e.g. 21.5 becomes 22; the daily max and min are used as given.
        int currentTemperature = getTempUnit() == 0 ? Math.round(current.getTempC()) : Math.round(current.getTempF());
        int highTemperature = getTempUnit() == 0 ? dayListBean.getTempMaxC() : dayListBean.getTempMaxF();
        int lowTemperature = getTempUnit() == 0 ? dayListBean.getTempMinC() : dayListBean.getTempMinF();
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.provider_notification_type_two);
        remoteViews.setTextViewText(R.id.mtv_temp_max, highTemperature + "°");
        // With a max of 25 and a min of 18, the two views read "25°" and "/18°".
        remoteViews.setTextViewText(R.id.mtv_temp_min, "/" + lowTemperature + "°");
        remoteViews.setTextViewText(R.id.mtv_temp, currentTemperature + "°");
        // The plain name is set first, so it stays if the key has no marker or its handling
        // throws.
        remoteViews.setTextViewText(R.id.tv_weather_location, location.getLocationName());
        try {
            // A key containing "##" holds the name to show after the marker.
            if (hd.h0_2.T2(location.getKey(), "##", false, 2, null)) {
                remoteViews.setTextViewText(R.id.tv_weather_location, (CharSequence) hd.h0_2.R4(location.getKey(), new String[]{"##"}, false, 0, 6, null).get(1));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        WeatherIconMapper weatherIconMapper = WeatherIconMapper.INSTANCE;
        remoteViews.setImageViewResource(R.id.iv_res_drawable, weatherIconMapper.getIconResForStyle(current.getIconId(), current.isDayTime()));
        remoteViews.setImageViewResource(R.id.iv_res_drawable_bg, weatherIconMapper.getThemedWidgetBackground(current.getIconId(), current.isDayTime()));
        remoteViews.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
        // Receives the rounded value in the user's unit, which is not always Celsius.
        getBuilder().t0(TemperatureIcons.forTemperature(currentTemperature));
        // All three calls get the same RemoteViews, so every view must be filled before this
        // point.
        getBuilder().R(remoteViews);
        getBuilder().Q(remoteViews);
        getBuilder().L(remoteViews);
        Notification notification = getBuilder().build();
        tc.l0_2.o(notification, "build(...)");
        // Notification.FLAG_NO_CLEAR
        notification.flags |= 32;
        return notification;
    }
}
