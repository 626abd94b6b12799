/*
 * Binds the today card: current temperature, feels-like value, weather icon, humidity, daily
 * max/min, weather alarm, air-quality score and a minute-by-minute summary line. LiveData
 * observers, registered in bindObservers and in the constructor, copy view-model and settings
 * values into the holder's fields and repaint the matching views, and updateContent redraws from
 * those fields. The alarm, air-quality and minute views open detail screens by passing an action
 * object that reads the same fields to InterstInstance.showInterstcustom. If that call throws, the
 * screen is started directly. Clicks do nothing until the fields they need, above all location,
 * have been delivered.
 */
package ads.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.ads.InterstInstance;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.AlarmModel;
import com.altetix.weather.forecast.live.widget.model.api.DataMinutes;
import com.altetix.weather.forecast.live.widget.model.api.DataSummary;
import com.altetix.weather.forecast.live.widget.model.api.UnitListModel;
import com.altetix.weather.forecast.live.widget.model.api.UnitModel;
import com.altetix.weather.forecast.live.widget.model.api.UnitValueModel;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocationPositionBean;
import com.altetix.weather.forecast.live.widget.model.api.today.PrecisBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.ui.alarm.AlarmActivity;
import com.altetix.weather.forecast.live.widget.ui.aqi.AirMoreActivity;
import com.altetix.weather.forecast.live.widget.ui.minute.DetailMinuteActivity;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import app.common.Analytics;
import app.common.WeatherIconMapper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ViewHolderTodayBinding;

import app.android.ext.SafeRunner;

import widget.Formats;

import kotlin.math.MathKt;

import app.prefs.AppSettings;

import kotlin.text.StringsKt;

import app.home.WeatherViewModel;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Objects;

public final class TodayViewHolder extends WeatherViewHolder {
   @NotNull
   public final ViewHolderTodayBinding binding;
   @NotNull
   public final Activity activity;
   /**
    * Latest current-conditions data. It is set only by onTodayChanged with non-null data, and the
    * drawing code skips its work while it is null.
    */
   @Nullable
   public TodayBean today;
   /**
    * Daily forecast that supplies the max/min temperatures; it stays null until onDayListChanged
    * delivers a value.
    */
   @Nullable
   public DayListBean dayForecast;
   /**
    * Current weather alarm. It is cleared when the alarm feed delivers no data, and onAlarmClick
    * then ignores clicks.
    */
   @Nullable
   public AlarmModel alarm;
   /**
    * Location from the view model. It stays null until onLocationChanged runs, and every click
    * handler and requestMinutes need it.
    */
   @Nullable
   public LocListBean location;
   @Nullable
   public DataMinutes minutes;
   /**
    * Precipitation unit choice read by updatePrecipitation: 0, 1, 2 or 3, with any other value
    * giving "0".
    */
   public int unitIndex;
   /**
    * Day/night flag from the sun observer. When non-null it overrides today.isDayTime() in the
    * choice of icon.
    */
   @Nullable
   public Boolean dayTime;
   /**
    * Icon style that was last applied. It starts at 0, so a first style value of 0 causes no
    * redraw.
    */
   public int iconIndex;
   @Nullable
   public AqiDetailBean aqi;
   /**
    * Returned by isVisible. It starts as true in the constructor and changes only through
    * setInteractive.
    */
   public boolean interactive;

   public TodayViewHolder(@NotNull ViewHolderTodayBinding binding, @NotNull WeatherViewModel weatherViewModel, @NotNull Activity activity) {
      super(binding.rootLayout, weatherViewModel);
      this.binding = binding;
      this.activity = activity;
      this.interactive = true;
      // Registers the view-model observers; if the view model has no lastLocationData owner, none
      // are registered.
      this.bindObservers();
      binding.viewAlarmChild.setOnClickListener((view) -> {
         onAlarmClick(this, view);
      });
      binding.aqiContentLayout.setOnClickListener((view) -> {
         onAqiClick(this, view);
      });
      // When the stored flag is on, the minute request runs 1500 ms later on the current thread's
      // Looper. Location is read only at that moment, so if it has not arrived by then no request
      // is made.
      if (SpUtils.factory.getDefault().getBooleanValue("key_fire_minute", false)) {
         SafeRunner.runDelayed(() -> {
            requestMinutes(this, weatherViewModel);
         }, 1500L, Looper.myLooper());
      }

      // Unlike the observers in bindObservers, this one uses the holder itself as LifecycleOwner,
      // so it is registered even when lastLocationData is null.
      weatherViewModel.minutesLive.observe(this, (result) -> {
         onMinutesChanged(this, result);
      });
      binding.mtvDataInfoMinute.setOnClickListener((view) -> {
         onMinuteClick(this, view);
      });
   }

   @NotNull
   public final Activity getActivity() {
      return this.activity;
   }

   @NotNull
   public final ViewHolderTodayBinding getBinding() {
      return this.binding;
   }

   @Nullable
   public final DataMinutes getMinutes() {
      return this.minutes;
   }

   public final void setMinutes(@Nullable DataMinutes minutes) {
      this.minutes = minutes;
   }

   @Override
   public boolean isVisible() {
      return this.interactive;
   }

   public void setInteractive(boolean interactive) {
      this.interactive = interactive;
   }

   @Override
   public void updateContent() {
      // Draws only from the cached today data. While today is null nothing changes and the
      // previous views stay.
      TodayBean today = this.today;
      if (today != null) {
         this.binding.mtvDataInfoDes.setText(today.getWeatherDesc());
         TextView realFeelText = this.binding.mtvRealFeel;
         Locale locale = Locale.getDefault();
         String label = this.activity.getResources().getString(R.string.str_RealFeel);
         float realFeel;
         // Feels-like is rounded with roundToInt, which rounds halves upward. For example 21.5
         // becomes 22 and is shown as "<label>: 22°".
         if (this.isCelsius()) {
            TodayBean celsiusToday = this.today;
            realFeel = celsiusToday.getRealFeelTempC();
         } else {
            TodayBean fahrenheitToday = this.today;
            realFeel = fahrenheitToday.getRealFeelTempF();
         }

         realFeelText.setText(Formats.format(new Object[]{label, MathKt.roundToInt(realFeel)}, 2, locale, "%s: %d\u00b0", "format(...)"));
         // The current temperature uses the same Celsius choice and rounding but has no degree
         // sign; the unit string goes into its own view.
         this.binding.mtvTemp.setText(String.valueOf(MathKt.roundToInt(this.isCelsius() ? today.getTempC() : today.getTempF())));
         this.binding.mtvTempUnit.setText(this.activity.getResources().getString(this.isCelsius() ? R.string.str_temp_c : R.string.str_temp_f));
         AppCompatImageView iconImage = this.binding.aqiDrawable;
         WeatherIconMapper iconMapper = WeatherIconMapper.INSTANCE;
         String iconId = today.getIconId();
         // The sun flag from onDayTimeChanged takes precedence over the flag in today, so the icon
         // follows the latest observed day or night state.
         Boolean dayTime = this.dayTime;
         boolean isDay;
         if (dayTime != null) {
            isDay = dayTime;
         } else {
            isDay = today.isDayTime();
         }

         iconImage.setImageResource(iconMapper.getIconResForStyle(iconId, isDay));
         // humidity is only shown for Japanese
         if (Objects.equals(Locale.getDefault().getLanguage(), Locale.JAPANESE.getLanguage())) {
            View humidityView = (View)this.binding.mtvHumidity;
            humidityView.setVisibility(View.VISIBLE);
            TextView humidityText = this.binding.mtvHumidity;
            humidityText.setText(Formats.format(new Object[]{this.activity.getResources().getString(R.string.str_humi_dity), today.getRelativeHumidity()}, 2, Locale.getDefault(), "%s: %d%%", "format(...)"));
         } else {
            View humidityView = (View)this.binding.mtvHumidity;
            humidityView.setVisibility(View.GONE);
         }

         // The range is redrawn here as well, so a today update also refreshes the max/min views
         // once dayForecast is present.
         this.updateTempRange();
      }
   }

   public final void updatePrecipitation() {
      TodayBean today = this.today;
      if (today == null) {
         return;
      }

      PrecisBean summary = today.getPrecipitationSummary();
      if (summary != null) {
         UnitListModel precipitation = summary.getPrecipitation();
         String value;
         if (precipitation != null) {
            UnitValueModel imperial = precipitation.getImperial();
            UnitValueModel metric = precipitation.getMetric();
            // The unit index picks the source: 2 takes the imperial value, 1 and 3 take the metric
            // value, 0 converts the metric string, and any other index gives "0".
            int unit = this.unitIndex;
            if (unit != 0) {
               if (unit != 1) {
                  if (unit == 2) {
                     value = imperial.getValue();
                  } else if (unit != 3) {
                     value = "0";
                  } else {
                     value = metric.getValue();
                  }
               } else {
                  value = metric.getValue();
               }
            } else {
               // An unparsable metric string is treated as 0 before it goes through mm2cm.
               Float millimetres = StringsKt.toFloatOrNull(metric.getValue());
               float centimetres = UnitModel.INSTANCE.mm2cm(millimetres != null ? millimetres : 0.0F);
               // setScale(2, 4) rounds half up to two decimals, so 0.125 becomes 0.13.
               BigDecimal rounded = (new BigDecimal((double)centimetres)).setScale(2, 4);
               value = rounded.toString();
            }
         } else {
            value = "0";
         }

         if (value.length() > 1) {
            if (StringsKt.endsWith(value, ".0", false)) {
               value.substring(0, value.length() - 2);
            } else if (StringsKt.endsWith(value, "0", false)) {
               value.substring(0, value.length() - 1);
            }
         }
      }

   }

   public final void updateTempRange() {
      // Does nothing until a day forecast has arrived. Each branch writes both max and min with a
      // degree sign, choosing the C or F fields by isCelsius.
      if (this.dayForecast != null) {
         if (this.isCelsius()) {
            TextView maxText = this.binding.mtvMaxTemp;
            Locale maxLocale = Locale.getDefault();
            DayListBean maxForecast = this.dayForecast;
            maxText.setText(Formats.format(new Object[]{maxForecast.getTempMaxC()}, 1, maxLocale, "%d\u00b0", "format(...)"));
            TextView minText = this.binding.mtvMinTemp;
            Locale minLocale = Locale.getDefault();
            DayListBean minForecast = this.dayForecast;
            minText.setText(Formats.format(new Object[]{minForecast.getTempMinC()}, 1, minLocale, "%d\u00b0", "format(...)"));
         } else {
            TextView maxText = this.binding.mtvMaxTemp;
            Locale maxLocale = Locale.getDefault();
            DayListBean maxForecast = this.dayForecast;
            maxText.setText(Formats.format(new Object[]{maxForecast.getTempMaxF()}, 1, maxLocale, "%d\u00b0", "format(...)"));
            TextView minText = this.binding.mtvMinTemp;
            Locale minLocale = Locale.getDefault();
            DayListBean minForecast = this.dayForecast;
            minText.setText(Formats.format(new Object[]{minForecast.getTempMinF()}, 1, minLocale, "%d\u00b0", "format(...)"));
         }
      }

   }

   /**
    * Ignores the click unless both location and alarm are set. The OpenAlarmAction is passed to
    * showInterstcustom.
    */
   public static final void onAlarmClick(TodayViewHolder holder, View view) {
      if (holder.location != null && holder.alarm != null) {
         try {
            InterstInstance.INSTANCE.showInterstcustom(holder.activity, new OpenAlarmAction(holder));
         } catch (Throwable e) {
            e.printStackTrace();
            // If showInterstcustom throws, the same AlarmActivity start happens directly, with the
            // arguments OpenAlarmAction would pass.
            AlarmActivity.Companion companion = AlarmActivity.Companion;
            Activity activity = holder.activity;
            LocListBean location = holder.location;
            AlarmModel alarm = holder.alarm;
            companion.start(activity, location, alarm);
         }
      }

   }

   /**
    * Needs only location, and the alarm field plays no part. The catch path starts AirMoreActivity
    * with the same arguments OpenAirAction would pass.
    */
   public static final void onAqiClick(TodayViewHolder holder, View view) {
      if (holder.location != null) {
         try {
            InterstInstance.INSTANCE.showInterstcustom(holder.activity, new OpenAirAction(holder));
         } catch (Throwable e) {
            e.printStackTrace();
            AirMoreActivity.Companion companion = AirMoreActivity.Companion;
            Activity activity = holder.activity;
            LocListBean location = holder.location;
            companion.start(activity, location);
         }
      }

   }

   /**
    * Asks the view model for minute data using a "latitude,longitude" string built by plain double
    * concatenation; for example 35.5 and 139.25 give "35.5,139.25". Nothing is requested without a
    * location and its geoposition.
    */
   public static final void requestMinutes(TodayViewHolder holder, WeatherViewModel weatherViewModel) {
      LocListBean location = holder.location;
      if (location != null && location.getGeoPosition() != null) {
         LocListBean latitudeLocation = holder.location;
         LocationPositionBean latitudePosition = latitudeLocation.getGeoPosition();
         double latitude = latitudePosition.getLatitude();
         LocListBean longitudeLocation = holder.location;
         LocationPositionBean longitudePosition = longitudeLocation.getGeoPosition();
         weatherViewModel.loadMinutes(latitude + "," + longitudePosition.getLongitude());
      }

   }

   /**
    * Stores whatever data arrived, including null, into minutes, which OpenMinuteAction reads
    * later.
    */
   public static final void onMinutesChanged(TodayViewHolder holder, Resource result) {
      holder.minutes = (DataMinutes)result.getData();
      DataMinutes data = (DataMinutes)result.getData();
      DataSummary summary;
      String phrase;
      if (data != null && (summary = data.getSummary()) != null) {
         phrase = summary.getPhrase();
      } else {
         phrase = null;
      }

      // The minute text is shown only when the data has a summary with a non-null phrase.
      // Otherwise it is set to GONE, which also removes it as a click target.
      if (phrase != null) {
         TextView minuteText = holder.binding.mtvDataInfoMinute;
         DataSummary currentSummary = ((DataMinutes)result.getData()).getSummary();
         minuteText.setText(currentSummary != null ? currentSummary.getPhrase() : null);
         holder.binding.mtvDataInfoMinute.setVisibility(View.VISIBLE);
      } else {
         holder.binding.mtvDataInfoMinute.setVisibility(View.GONE);
      }

   }

   /**
    * Requires a location with a geoposition, although the screen that opens receives only the
    * minutes.
    */
   public static final void onMinuteClick(TodayViewHolder holder, View view) {
      LocListBean location = holder.location;
      if (location != null && location.getGeoPosition() != null) {
         LocListBean latitudeLocation = holder.location;
         LocationPositionBean latitudePosition = latitudeLocation.getGeoPosition();
         latitudePosition.getLatitude();
         LocListBean longitudeLocation = holder.location;
         LocationPositionBean longitudePosition = longitudeLocation.getGeoPosition();
         longitudePosition.getLongitude();
         try {
            InterstInstance.INSTANCE.showInterstcustom(holder.activity, new OpenMinuteAction(holder));
         } catch (Throwable e) {
            // The direct start is wrapped in its own try, so a second failure is printed and
            // swallowed instead of leaving the click listener.
            try {
               e.printStackTrace();
               DetailMinuteActivity.Companion companion = DetailMinuteActivity.Companion;
               Activity activity = holder.activity;
               DataMinutes minutes = holder.minutes;
               companion.start(activity, minutes);
            } catch (Throwable e2) {
               e2.printStackTrace();
            }
         }
      }

   }

   /**
    * Static accessors that return the holder's alarm and location fields as they stand at call
    * time.
    */
   public static final AlarmModel alarmOf(TodayViewHolder holder) {
      return holder.alarm;
   }

   public static final LocListBean locationOf(TodayViewHolder holder) {
      return holder.location;
   }

   /**
    * All eight observers share lastLocationData as their LifecycleOwner. When it is null, none are
    * registered and the fields they feed keep their defaults.
    */
   private final void bindObservers() {
      WeatherViewModel viewModel = this.viewModel;
      LifecycleOwner owner = viewModel.lastLocationData;
      if (owner != null) {
         viewModel.locationLive.observe(owner, (it) -> {
            onLocationChanged(this, it);
         });
         AppSettings.INSTANCE.getPrecipitationUnitLiveData().observe(owner, (it) -> {
            onPrecipitationUnitChanged(this, it);
         });
         this.viewModel.todayLive.observe(owner, (result) -> {
            onTodayChanged(this, result);
         });
         this.viewModel.getDayListLive().observe(owner, (it) -> {
            onDayListChanged(this, it);
         });
         this.viewModel.getSunFlagLive().observe(owner, (it) -> {
            onDayTimeChanged(this, it);
         });
         AppSettings.INSTANCE.getNewIconLiveData().observe(owner, (it) -> {
            onIconStyleChanged(this, it);
         });
         this.viewModel.alarmLive.observe(owner, (it) -> {
            onAlarmChanged(this, it);
         });
         this.viewModel.aqiLive.observe(owner, (it) -> {
            onAqiChanged(this, it);
         });
      }

   }

   /**
    * Only stores the location. Nothing is redrawn, but the click handlers and requestMinutes read
    * it later.
    */
   public static final void onLocationChanged(TodayViewHolder holder, LocListBean it) {
      holder.location = it;
   }

   /**
    * Unboxes the setting into unitIndex and recomputes precipitation with the new unit.
    */
   public static final void onPrecipitationUnitChanged(TodayViewHolder holder, Integer it) {
      holder.unitIndex = it;
      holder.updatePrecipitation();
   }

   /**
    * Ignores results without data, so the previous today is kept. The unit is read again from
    * AppSettings before refresh, so the current setting is used even if the unit observer has not
    * fired yet.
    */
   public static final void onTodayChanged(TodayViewHolder holder, Resource it) {
      if (it.getData() != null) {
         holder.unitIndex = AppSettings.INSTANCE.getPrecipitationUnit();
         holder.today = (TodayBean)it.getData();
         holder.refresh();
      }

   }

   /**
    * A null day list keeps the previous forecast; otherwise the max/min views are redrawn at once.
    */
   public static final void onDayListChanged(TodayViewHolder holder, DayListBean it) {
      if (it != null) {
         holder.dayForecast = it;
         holder.updateTempRange();
      }

   }

   /**
    * Stores a non-null sun flag and redraws the icon only when the flag differs from
    * today.isDayTime(); Objects.equals compares the boxed values. While today is null, the flag is
    * only kept for the next updateContent.
    */
   public static final void onDayTimeChanged(TodayViewHolder holder, Boolean it) {
      if (it != null) {
         holder.dayTime = it;
         TodayBean today = holder.today;
         if (today != null) {
            if (!Objects.equals(today.isDayTime(), holder.dayTime)) {
               AppCompatImageView iconImage = holder.binding.aqiDrawable;
               WeatherIconMapper iconMapper = WeatherIconMapper.INSTANCE;
               TodayBean currentToday = holder.today;
               String iconId = currentToday.getIconId();
               Boolean dayTime = holder.dayTime;
               iconImage.setImageResource(iconMapper.getIconResForStyle(iconId, dayTime));
            }
         }
      }

   }

   /**
    * Redraws only when the style value differs from the last one stored. The style itself is not
    * passed to getIconResForStyle, only the icon id and the day flag.
    */
   public static final void onIconStyleChanged(TodayViewHolder holder, Integer it) {
      if (!Intrinsics.areEqual(Integer.valueOf(holder.iconIndex), it)) {
         holder.iconIndex = it;
         TodayBean today = holder.today;
         if (today != null) {
            AppCompatImageView iconImage = holder.binding.aqiDrawable;
            WeatherIconMapper iconMapper = WeatherIconMapper.INSTANCE;
            String iconId = today.getIconId();
            Boolean dayTime = holder.dayTime;
            boolean isDay;
            if (dayTime != null) {
               isDay = dayTime;
            } else {
               isDay = today.isDayTime();
            }

            iconImage.setImageResource(iconMapper.getIconResForStyle(iconId, isDay));
         }
      }

   }

   /**
    * A non-null alarm is stored, shown with its description and logged as an analytics event each
    * time it is delivered.
    */
   public static final void onAlarmChanged(TodayViewHolder holder, Resource it) {
      AlarmModel alarm = (AlarmModel)it.getData();
      if (alarm != null) {
         holder.alarm = alarm;
         View alarmView = (View)holder.binding.viewAlarm;
         alarmView.setVisibility(View.VISIBLE);
         holder.binding.mtvTitle.setText(alarm.getDescriptionString());

         // Color.parseColor throws on strings it cannot parse. The try keeps a bad color from
         // stopping the event log, and in that case the icon tint is left unchanged.
         try {
            String color = alarm.getColor();
            if (color != null) {
               int parsedColor = Color.parseColor(color);
               // plain yellow (-256) is replaced by the app's alert yellow
               int tint = parsedColor == -256 ? holder.activity.getResources().getColor(R.color.alert_yellow) : parsedColor;
               holder.binding.viewAlarmIv.setColorFilter(tint);
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }

         Analytics.logEventWithParam$default(Analytics.INSTANCE, "FE_ALARM_SHOW_ALARM", null, null, 6, null);
      } else {
         View itemView = holder.itemView;
         View alarmView = (View)holder.binding.viewAlarm;
         // Without data the alarm view is hidden and the field is cleared, so onAlarmClick stops
         // opening the screen.
         alarmView.setVisibility(View.GONE);
         holder.alarm = null;
      }

   }

   /**
    * With data, the layout is shown and the score text shows the raw index. Without data the
    * layout is hidden, but the old aqi field is kept.
    */
   public static final void onAqiChanged(TodayViewHolder holder, Resource it) {
      if (it.getData() != null) {
         holder.aqi = (AqiDetailBean)it.getData();
         holder.binding.aqiContentLayout.setVisibility(View.VISIBLE);
         holder.binding.tvAqiScore.setText(String.valueOf(((AqiDetailBean)it.getData()).getData().getOverallPlumeLabsIndex()));
         int index = (int)((AqiDetailBean)it.getData()).getData().getOverallPlumeLabsIndex();
         // The bands use the index after the (int) cast: 0–50, 51–100, 101–150, 151–200 and
         // 201–300, with the last band taking anything above 300 or below 0. For example 120
         // selects level 3 with the unhealthy-for-sensitive label.
         if (index >= 0 && index < 51) {
            holder.binding.aqiIcon.setImageResource(R.mipmap.icon_air_level_1);
            holder.binding.tvAqiDes.setText(holder.activity.getString(R.string.str_info_Good));
         } else if (51 <= index && index < 101) {
            holder.binding.aqiIcon.setImageResource(R.mipmap.icon_air_level_2);
            holder.binding.tvAqiDes.setText(holder.activity.getString(R.string.str_info_Moderate));
         } else if (101 <= index && index < 151) {
            holder.binding.aqiIcon.setImageResource(R.mipmap.icon_air_level_3);
            holder.binding.tvAqiDes.setText(holder.activity.getString(R.string.str_info_unhealthy_sensitive));
         } else if (151 <= index && index < 201) {
            holder.binding.aqiIcon.setImageResource(R.mipmap.icon_air_level_4);
            holder.binding.tvAqiDes.setText(holder.activity.getString(R.string.str_info_unhealthy));
         } else if (201 <= index && index < 301) {
            holder.binding.aqiIcon.setImageResource(R.mipmap.icon_air_level_5);
            holder.binding.tvAqiDes.setText(holder.activity.getString(R.string.str_info_very_un_helath));
         } else {
            holder.binding.aqiIcon.setImageResource(R.mipmap.icon_air_level_6);
            holder.binding.tvAqiDes.setText(holder.activity.getString(R.string.str_haz_hazardous));
         }
      } else {
         holder.binding.aqiContentLayout.setVisibility(View.GONE);
      }

   }
}
