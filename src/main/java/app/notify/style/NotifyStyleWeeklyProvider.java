/*
 * Builds an ongoing weather notification whose compact view shows current conditions and whose
 * expanded view adds one row per upcoming day. It picks the unit, rounds the current temperature,
 * applies the location-name override from the key and shows the condition icon. It then walks the
 * daily forecast list from its second entry and adds up to six day rows. Both views are set on the
 * base class's builder before they are filled, and build() runs at the end.
 */
package app.notify.style;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import app.common.TimeFormatter;
import app.common.WeatherIconMapper;
import app.prefs.AppSettings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import widget.Formats;

public final class NotifyStyleWeeklyProvider extends BaseNotification {
   public NotifyStyleWeeklyProvider(@NotNull Context context, int notificationID, @NotNull String notificationChannelID) {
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
      // first() throws on an empty daily list. Entry 0 is used for the header high and low and is
      // left out of the rows below.
      final DayListBean dayForecast = CollectionsKt.first(
              dailyForecastModel.getDailyForecasts()
      );

      RemoteViews smallView = new RemoteViews(
              this.getPackageName(),
              R.layout.provider_notification_type_three
      );
      final RemoteViews expandedView = new RemoteViews(
              this.getPackageName(),
              R.layout.provider_notification_type_three_expand
      );

      // The builder holds these view objects, and build() comes only after every field and day row
      // has been set on them.
      this.getBuilder().setCustomContentView(smallView);
      this.getBuilder().setCustomBigContentView(expandedView);
      final AppSettings appSettings = AppSettings.INSTANCE;
      final int temp;
      final int maxTemp;
      final int minTemp;
      // Unit 0 reads the Celsius fields and any other value reads Fahrenheit. The current float
      // reading is rounded to the nearest int, so -2.5 becomes -2.
      if (appSettings.getTempUnit() == 0) {
         temp = Math.round(currentConditionModel.getTempC());
         maxTemp = dayForecast.getTempMaxC();
         minTemp = dayForecast.getTempMinC();
      } else {
         temp = Math.round(currentConditionModel.getTempF());
         maxTemp = dayForecast.getTempMaxF();
         minTemp = dayForecast.getTempMinF();
      }

      final StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      Locale locale = Locale.getDefault();
      String formatCheck = "format(...)";
      // Formats.format gets the argument array, its length, the default locale, the pattern and a
      // label. With temp 23, "%d°" gives "23°".
      smallView.setTextViewText(R.id.mtv_temp, Formats.format(new Object[]{temp},1,locale,
              "%d°", formatCheck));
      locale = Locale.getDefault();
      smallView.setTextViewText(R.id.mtv_temp_max_min,
              Formats.format(new Object[]{maxTemp, minTemp},2,locale, "%d°/%d°", formatCheck));
      locale = Locale.getDefault();
      expandedView.setTextViewText(R.id.mtv_temp,
              Formats.format(new Object[]{temp},1,locale, "%d°",
                      formatCheck));

      locale = Locale.getDefault();
      expandedView.setTextViewText(R.id.mtv_temp_max_min,
              Formats.format(new Object[]{maxTemp, minTemp},2,locale,
                      "%d°/%d°", formatCheck));

      locale = Locale.getDefault();
      // The ticker repeats the rounded current temperature as plain text.
      this.getBuilder().setTicker(
              Formats.format(new Object[]{temp},1,locale,
                      "%d°", formatCheck));

      // The status-bar icon is chosen from the same rounded temperature.
      this.getBuilder().setSmallIcon(TempIconMapper.getSmallIcon(temp));
      smallView.setTextViewText(R.id.mtv_loc, locationModel.getLocationName());

      // a key holding "##" carries the name to show after the separator
      try {
         // A key such as "abc##Home" splits into ["abc", "Home"], and "Home" replaces the plain
         // name. Any exception is printed and the name set above is kept.
         if (StringsKt.contains(locationModel.getKey(), "##", false)) {
            smallView.setTextViewText(R.id.mtv_loc,
                    StringsKt.split(locationModel.getKey(), new String[]{"##"}, false, 0).get(1));
         }
      } catch (final Throwable e) {
         e.printStackTrace();
      }

      smallView.setTextViewText(R.id.mtv_data_des, currentConditionModel.getWeatherDesc());
      expandedView.setTextViewText(R.id.mtv_loc, locationModel.getLocationName());

      // The same key override is repeated for the expanded view's location field.
      try {
         if (StringsKt.contains(locationModel.getKey(), "##", false)) {
            expandedView.setTextViewText(R.id.mtv_loc,
                    StringsKt.split(locationModel.getKey(), new String[]{"##"}, false, 0).get(1));
         }
      } catch (final Throwable e) {
         e.printStackTrace();
      }

      expandedView.setTextViewText(R.id.mtv_data_des, currentConditionModel.getWeatherDesc());
      WeatherIconMapper iconMapper = WeatherIconMapper.INSTANCE;
      // Both views get the current condition's icon, with the day or night variant chosen by
      // isDayTime().
      smallView.setImageViewResource(
              R.id.iv_res_drawable,
              iconMapper.getIconResForStyle(currentConditionModel.getIconId(), currentConditionModel.isDayTime())
      );

      iconMapper = WeatherIconMapper.INSTANCE;
      expandedView.setImageViewResource(
              R.id.iv_res_drawable,
              iconMapper.getIconResForStyle(currentConditionModel.getIconId(), currentConditionModel.isDayTime())
      );

      // The list is capped at seven entries, and the loop starts at index 1, so at most six rows
      // are added. A 10-day list gives rows from entries 1 to 6, a 3-day list gives rows from
      // entries 1 and 2, and a single-day list gives no rows.
      int loopMax = Math.min(7, dailyForecastModel.getDailyForecasts().size());
      // The container is cleared first, so it holds only the day rows added below.
      expandedView.removeAllViews(R.id.notification_linear);

      for (int i = 1; i < loopMax; i++) {
         DayListBean dayBean = dailyForecastModel.getDailyForecasts().get(i);
         final RemoteViews viewItem = new RemoteViews(
                 this.getPackageName(), R.layout.provider_notification_type_black_item
         );

         // Each row shows that day's high and low in the chosen unit, so 25 and 14 become
         // "25°/14°".
         if (AppSettings.INSTANCE.getTempUnit() == 0) {
            final StringCompanionObject stringCompanion1 = StringCompanionObject.INSTANCE;
            Locale itemLocale = Locale.getDefault();

            viewItem.setTextViewText(
                    R.id.tv_week_temp,
                    Formats.format(new Object[]{dayBean.getTempMaxC(),
                            dayBean.getTempMinC()},2,itemLocale, "%d°/%d°", formatCheck)
            );
         } else {
            final StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
            Locale itemLocale = Locale.getDefault();

            viewItem.setTextViewText(
                    R.id.tv_week_temp,
                    Formats.format(new Object[]{dayBean.getTempMaxF(),
                            dayBean.getTempMinF()},2,itemLocale, "%d°/%d°", formatCheck)
            );
         }

         final TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
         // The row label is the full weekday name for the entry's epoch milliseconds, in the
         // location's time zone id, or with null when the location has no time zone.
         final long epochDateMillis = dayBean.getEpochDateMillis();
         final TimeZBean timeZone = locationModel.getTimeZone();
         viewItem.setTextViewText(
                 R.id.mtv_week_day,
                 timeFormatter.getDayOfWeekLong(epochDateMillis, (timeZone != null ? timeZone.getTimeZone() : null)));
         expandedView.addView(R.id.notification_linear, viewItem);
         final WeatherIconMapper weatherIconMapper = WeatherIconMapper.INSTANCE;
         // Day rows always use the day variant of the day icon, because true is passed as the day
         // flag.
         viewItem.setImageViewResource(
              R.id.img_weekly_icon, weatherIconMapper.getIconResForStyle(dayBean.getDayIcon(), true));

         // The precipitation probability gets a percent sign appended, so 60 shows as "60%".
         viewItem.setTextViewText(R.id.mtv_precip,
                 dayBean.getPrecipitationProbability() + "%");
      }

      final Notification notification = this.getBuilder().build();
      Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
      // FLAG_NO_CLEAR keeps the notification through a clear-all action until the app removes it.
      notification.flags |= Notification.FLAG_NO_CLEAR;
      return notification;
   }
}
