/*
 * Builds an ongoing weather notification with a compact view and an expanded view that adds a row
 * of hourly forecasts. The readings come from the current conditions, the first daily forecast and
 * the location. The unit setting chooses Celsius or Fahrenheit for every figure. The rounded
 * current temperature also supplies the ticker text and the status-bar icon. Both views are
 * attached to the base class's builder before they are filled, and build() runs last, once every
 * text, image and row is in place.
 */
package app.notify.style;

import android.app.Notification;
import android.content.Context;
import android.view.View;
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
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import widget.Formats;

@SourceDebugExtension({"SMAP\nNotifyStyleSixProvider.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NotifyStyleSixProvider.kt\ncom/altetix/weather/forecast/live/widget/service/NotifyStyleSixProvider\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,160:1\n1864#2,3:161\n*S KotlinDebug\n*F\n+ 1 NotifyStyleSixProvider.kt\ncom/altetix/weather/forecast/live/widget/service/NotifyStyleSixProvider\n*L\n117#1:161,3\n*E\n"})
public final class NotifyStyleSixProvider extends BaseNotification {
   public NotifyStyleSixProvider(@NotNull Context context, int notificationID, @NotNull String notificationChannelID) {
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
      // first() throws on an empty daily list, so at least one daily entry must be present; that
      // entry supplies the day's high and low.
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
      // The builder holds these view objects, and build() comes only after all texts, icons and
      // hourly rows have been set on them.
      this.getBuilder().setCustomContentView(smallView);
      this.getBuilder().setCustomBigContentView(expandedView);
      final AppSettings appSettings = AppSettings.INSTANCE;
      final int temp;
      final int maxTemp;
      final int minTemp;
      // Unit 0 reads the Celsius fields and any other value reads the Fahrenheit ones. The current
      // reading is a float rounded to the nearest int, so 22.5 becomes 23, while the daily high
      // and low are already whole numbers.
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
      // Each Formats.format call passes the argument array, its length, the default locale, the
      // pattern and a label. With temp 23, the pattern "%d°" gives "23°".
      smallView.setTextViewText(R.id.mtv_temp, Formats.format(new Object[]{temp},1,locale,
              "%d°", "format(...)"));
      locale = Locale.getDefault();
      // With a high of 25 and a low of 14, the pattern "%d°/%d°" fills one field with "25°/14°".
      smallView.setTextViewText(R.id.mtv_temp_max_min,
              Formats.format(new Object[]{maxTemp, minTemp},2,locale, "%d°/%d°", formatCheck));

      locale = Locale.getDefault();
      expandedView.setTextViewText(R.id.mtv_temp,
              Formats.format(new Object[]{temp},1,locale, "%d°", formatCheck));

      locale = Locale.getDefault();
      expandedView.setTextViewText(R.id.mtv_temp_max_min,
              Formats.format(new Object[]{maxTemp, minTemp},2,locale,
                      "%d°/%d°", formatCheck));

      locale = Locale.getDefault();
      // The ticker carries only the rounded current temperature, the same text as the temperature
      // fields.
      this.getBuilder().setTicker(
              Formats.format(new Object[]{temp},1,locale,
                      "%d°", formatCheck
              )
      );

      // The status-bar icon is picked from the same rounded temperature, in the selected unit.
      this.getBuilder().setSmallIcon(TempIconMapper.getSmallIcon(temp));
      smallView.setTextViewText(R.id.mtv_loc, locationModel.getLocationName());

      // a key holding "##" carries the name to show after the separator
      try {
         // A key such as "abc##Home" splits into ["abc", "Home"], and "Home" replaces the plain
         // name. On any exception the name set just above stays and the trace is printed.
         if (StringsKt.contains(locationModel.getKey(), "##", false)) {
            smallView.setTextViewText(R.id.mtv_loc,
                    StringsKt.split(locationModel.getKey(), new String[]{"##"}, false, 0).get(1));
         }
      } catch (final Throwable e) {
         e.printStackTrace();
      }

      smallView.setTextViewText(R.id.mtv_data_des, currentConditionModel.getWeatherDesc());
      expandedView.setTextViewText(R.id.mtv_loc, locationModel.getLocationName());

      // The same key override is applied again, this time to the expanded view's location field.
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
      // Both views show the icon for the current condition, with the day or night variant chosen
      // by isDayTime().
      smallView.setImageViewResource(
              R.id.iv_res_drawable,
              iconMapper.getIconResForStyle(currentConditionModel.getIconId(), currentConditionModel.isDayTime())
      );

      iconMapper = WeatherIconMapper.INSTANCE;
      expandedView.setImageViewResource(
              R.id.iv_res_drawable,
              iconMapper.getIconResForStyle(currentConditionModel.getIconId(), currentConditionModel.isDayTime())
      );

      // The container is cleared first, so the expanded view holds only the hourly rows added in
      // the loop below.
      expandedView.removeAllViews(R.id.notification_linear);
      int index = 0;

      // index tracks each element's position in the list and counts every element, whether or not
      // it gets a row.
      for (HourListBean hourBean : hourlyForecastModels) {
         int nextIndex = index + 1;
         // This check trips only if the int counter wraps past its maximum, and it then throws
         // instead of continuing with negative positions.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         // every third hour of the first 18
         if (CollectionsKt.contains(RangesKt.step(RangesKt.until(0, 18), 3), index)) {
            // The range 0 until 18 step 3 is 0, 3, 6, 9, 12 and 15, so at most six rows are added.
            // A 10-entry list gives only four rows, from positions 0, 3, 6 and 9.
            final RemoteViews viewItem = new RemoteViews(this.getPackageName(), R.layout.provider_notification_type_black_hourly_item);

            // The hourly temperature is rounded with roundToInt in the chosen unit, so 18.6
            // becomes "19°".
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
               final StringCompanionObject itemStringCompanion = StringCompanionObject.INSTANCE;
               Locale itemLocale = Locale.getDefault();
               viewItem.setTextViewText(
                  R.id.tv_hourly_temp, Formats.format(
                     new Object[]{MathKt.roundToInt(hourBean.getTempC())},
                     1,
                     itemLocale,
                     "%d°",
                     "format(...)"));
            } else {
               final StringCompanionObject itemStringCompanion = StringCompanionObject.INSTANCE;
               Locale itemLocale = Locale.getDefault();
               viewItem.setTextViewText(
                  R.id.tv_hourly_temp, Formats.format(
                     new Object[]{MathKt.roundToInt(hourBean.getTempF())},
                     1,
                     itemLocale,
                     "%d°",
                     "format(...)"));
            }

            final TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
            // The hour's epoch milliseconds are formatted in the location's time zone id, or with
            // null when the location has no time zone object.
            final long epochDateMillies = hourBean.getEpochDateMillies();
            final TimeZBean timeZone = locationModel.getTimeZone();
            viewItem.setTextViewText(
               R.id.tv_hourly_time,
               timeFormatter.formatTime(epochDateMillies, timeZone != null ? timeZone.getTimeZone() : null)
            );
            // The AM/PM label is filled and shown only for a 12-hour clock. Otherwise it is set to
            // GONE, so it takes no space in the row.
            if (timeFormatter.is12HourClock()) {
               final long amPmMillies = hourBean.getEpochDateMillies();
               final TimeZBean amPmTimeZone = locationModel.getTimeZone();
               viewItem.setTextViewText(
                  R.id.tv_hourly_am,
                  timeFormatter.formatAmPm(amPmMillies, amPmTimeZone != null ? amPmTimeZone.getTimeZone() : null)
               );
               viewItem.setViewVisibility(R.id.tv_hourly_am, View.VISIBLE);
            } else {
               viewItem.setViewVisibility(R.id.tv_hourly_am, View.GONE);
            }

            // Rows are appended in list order, so the earliest shown hour comes first in the
            // container.
            expandedView.addView(R.id.notification_linear, viewItem);
            final WeatherIconMapper weatherIconMapper = WeatherIconMapper.INSTANCE;
            // Hourly icons always use the day variant, because true is passed as the day flag.
            viewItem.setImageViewResource(
               R.id.img_hourly_icon, weatherIconMapper.getIconResForStyle(hourBean.getWeatherIcon(), true)
            );
            // The precipitation probability gets a percent sign appended, so 40 shows as "40%".
            viewItem.setTextViewText(R.id.mtv_precip, hourBean.getPrecipitationProbability() + "%");
         }

         index = nextIndex;
      }

      final Notification notification = this.getBuilder().build();
      Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
      // FLAG_NO_CLEAR keeps the notification through a clear-all action, so only the app can
      // remove it.
      notification.flags |= Notification.FLAG_NO_CLEAR;
      return notification;
   }
}
