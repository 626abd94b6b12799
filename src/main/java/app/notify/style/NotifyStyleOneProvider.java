/*
 * Builds an ongoing weather notification from the current conditions, the first daily forecast and
 * the location, using one custom layout for the collapsed, expanded and legacy content. The app's
 * unit setting picks Celsius or Fahrenheit, and every figure is shown in whole degrees. A name
 * embedded in the location key can replace the plain location name. The notification builder comes
 * from the base class, and build() is called only after every field is set.
 */
package app.notify.style;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import app.common.WeatherIconMapper;
import app.prefs.AppSettings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class NotifyStyleOneProvider extends BaseNotification {
   public NotifyStyleOneProvider(@NotNull Context context, int notificationID, @NotNull String notificationChannelID) {
      super(context, notificationID, notificationChannelID);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(notificationChannelID, "notificationChannelID");
   }

   @NotNull
   @Override
   public Notification buildNotification(@NotNull final TodayBean currentConditionModel,
                                         @NotNull final List<HourListBean> hourlyForecastModels,
                                         @NotNull final DayDetailBean dailyForecastModel,
                                         @NotNull final LocListBean locationModel) {
      Intrinsics.checkNotNullParameter(currentConditionModel, "currentConditionModel");
      Intrinsics.checkNotNullParameter(hourlyForecastModels, "hourlyForecastModels");
      Intrinsics.checkNotNullParameter(dailyForecastModel, "dailyForecastModel");
      Intrinsics.checkNotNullParameter(locationModel, "locationModel");
      // The first daily entry supplies today's high and low, and an empty daily list makes get(0)
      // throw before anything is built.
      final DayListBean dayForecast = (DayListBean) dailyForecastModel.getDailyForecasts().get(0);
      final AppSettings appSettings = AppSettings.INSTANCE;
      final int temp;
      // Unit 0 selects the Celsius getters and any other value selects Fahrenheit. Math.round on
      // the float reading gives the nearest int with halves going up, so 21.5 shows as 22 and -3.5
      // shows as -3.
      if (appSettings.getTempUnit() == 0) {
         temp = Math.round(currentConditionModel.getTempC());
      } else {
         temp = Math.round(currentConditionModel.getTempF());
      }

      final int maxTemp;
      if (appSettings.getTempUnit() == 0) {
         maxTemp = dayForecast.getTempMaxC();
      } else {
         maxTemp = dayForecast.getTempMaxF();
      }

      final int minTemp;
      if (appSettings.getTempUnit() == 0) {
         minTemp = dayForecast.getTempMinC();
      } else {
         minTemp = dayForecast.getTempMinF();
      }

      RemoteViews expandedView = new RemoteViews(this.context.getPackageName(),
              R.layout.provider_notification_type_one);
      // The low is prefixed with a slash, so a high of 25 and a low of 14 read as "25°" followed
      // by "/14°" in two separate fields.
      expandedView.setTextViewText(R.id.mtv_temp_max, maxTemp + "°");
      expandedView.setTextViewText(R.id.mtv_temp_min, "/" + minTemp + "°");
      expandedView.setTextViewText(R.id.mtv_temp, temp + "°");
      expandedView.setTextViewText(R.id.tv_weather_location, locationModel.getLocationName());

      // a key holding "##" carries the name to show after the separator
      try {
         // For a key such as "abc##Home" the split yields ["abc", "Home"], and element 1 replaces
         // the plain location name. If anything here throws, the exception is printed and the name
         // set just above stays.
         if (StringsKt.contains(locationModel.getKey(), "##", false)) {
            expandedView.setTextViewText(R.id.tv_weather_location,
                    StringsKt.split(locationModel.getKey(), new String[]{"##"}, false, 0).get(1));
         }
      } catch (final Throwable e) {
         e.printStackTrace();
      }

      WeatherIconMapper iconMapper = WeatherIconMapper.INSTANCE;
      expandedView.setImageViewResource(
              R.id.iv_res_drawable,
              iconMapper.getIconResForStyle(currentConditionModel.getIconId(), currentConditionModel.isDayTime())
      );

      expandedView.setTextViewText(R.id.mtv_data_info_des, currentConditionModel.getWeatherDesc());
      // The status-bar icon is chosen from the same rounded temperature, in the selected unit.
      this.getBuilder().setSmallIcon(TempIconMapper.getSmallIcon(temp));
      // The same RemoteViews is set as collapsed, expanded and legacy content, so all three show
      // identical text and icon.
      this.getBuilder().setCustomContentView(expandedView);
      this.getBuilder().setCustomBigContentView(expandedView);
      this.getBuilder().setContent(expandedView);
      final Notification notification = this.getBuilder().build();
      Intrinsics.checkNotNullExpressionValue(notification, "build(...)");

      // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action, so it stays
      // until the app cancels or replaces it.
      notification.flags |= Notification.FLAG_NO_CLEAR;
      return notification;
   }

}
