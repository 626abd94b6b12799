/*
 * Gives typed access to the views of the notification_weather_detail_big layout. Its root is a
 * LinearLayout, and it holds eighteen further children: two ImageViews, three RelativeLayouts and
 * thirteen TextViews. Inflation through either inflate overload always ends in bind. bind resolves
 * each child by ID in a fixed sequence and returns a fully populated instance, or throws an
 * exception that names the first absent ID. Nothing changes after construction, because every
 * field is final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

/**
 * The ViewBinding contract requires only getRoot. The public fields and getRootLayout add concrete
 * types over the same tree.
 */
public final class NotificationDetailBigBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's outermost element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dayWeatherIcon;

  @NonNull
  public final ImageView nightWeatherIcon;

  @NonNull
  public final RelativeLayout dayInfo;

  @NonNull
  public final RelativeLayout nightInfo;

  @NonNull
  public final RelativeLayout timeInfo;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView local;

  @NonNull
  public final TextView night;

  @NonNull
  public final TextView tempMax;

  @NonNull
  public final TextView tempMin;

  @NonNull
  public final TextView weatherDayDesc;

  @NonNull
  public final TextView weatherDayPrecip;

  @NonNull
  public final TextView weatherDayWind;

  @NonNull
  public final TextView weatherNightDesc;

  @NonNull
  public final TextView weatherNightPrecip;

  @NonNull
  public final TextView weatherNightWind;

  @NonNull
  public final TextView week;

  /**
   * The parameter order is the order in which bind passes the views by position. Field names drop
   * the prefixes, for example imgDayWeather becomes dayWeatherIcon and lyInfoTime becomes
   * timeInfo. Adding or moving a parameter therefore requires the same change in bind's
   * constructor call.
   */
  public NotificationDetailBigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDayWeather, @NonNull ImageView imgNightWeather,
      @NonNull RelativeLayout lyInfoDay, @NonNull RelativeLayout lyInfoNight,
      @NonNull RelativeLayout lyInfoTime, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvLocal, @NonNull TextView tvNight, @NonNull TextView tvTempMax,
      @NonNull TextView tvTempMin, @NonNull TextView tvWeatherDayDesc,
      @NonNull TextView tvWeatherDayPrecip, @NonNull TextView tvWeatherDayWind,
      @NonNull TextView tvWeatherNightDesc, @NonNull TextView tvWeatherNightPrecip,
      @NonNull TextView tvWeatherNightWind, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.dayWeatherIcon = imgDayWeather;
    this.nightWeatherIcon = imgNightWeather;
    this.dayInfo = lyInfoDay;
    this.nightInfo = lyInfoNight;
    this.timeInfo = lyInfoTime;
    this.date = tvDate;
    this.day = tvDay;
    this.local = tvLocal;
    this.night = tvNight;
    this.tempMax = tvTempMax;
    this.tempMin = tvTempMin;
    this.weatherDayDesc = tvWeatherDayDesc;
    this.weatherDayPrecip = tvWeatherDayPrecip;
    this.weatherDayWind = tvWeatherDayWind;
    this.weatherNightDesc = tvWeatherNightDesc;
    this.weatherNightPrecip = tvWeatherNightPrecip;
    this.weatherNightWind = tvWeatherNightWind;
    this.week = tvWeek;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The same reference as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, which gives a detached root without layout parameters
   * generated from a container.
   */
  @NonNull
  public static NotificationDetailBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so that the inflater returns the inflated root, which bind needs,
   * and not the parent. The parent is still passed so the root's layout parameters come from it.
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static NotificationDetailBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_weather_detail_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailBigBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always holds the ID currently being checked. After a
    // break it identifies the view that was missing.
    int id;
    // The labeled block ends either in the return or in a break that falls through to the
    // exception. No partial binding is ever returned.
    missingId: {
      // The sequence stops at the first miss. With img_day_weather found but ly_info_day missing,
      // id ends as R.id.ly_info_day, and tv_date through tv_week are not searched.
      id = R.id.img_day_weather;
      ImageView imgDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgDayWeather == null) {
        break missingId;
      }

      id = R.id.img_night_weather;
      ImageView imgNightWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgNightWeather == null) {
        break missingId;
      }

      id = R.id.ly_info_day;
      RelativeLayout lyInfoDay = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoDay == null) {
        break missingId;
      }

      id = R.id.ly_info_night;
      RelativeLayout lyInfoNight = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoNight == null) {
        break missingId;
      }

      id = R.id.ly_info_time;
      RelativeLayout lyInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_temp_max;
      TextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMax == null) {
        break missingId;
      }

      id = R.id.tv_temp_min;
      TextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMin == null) {
        break missingId;
      }

      id = R.id.tv_weather_day_desc;
      TextView tvWeatherDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_weather_day_precip;
      TextView tvWeatherDayPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDayPrecip == null) {
        break missingId;
      }

      id = R.id.tv_weather_day_wind;
      TextView tvWeatherDayWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDayWind == null) {
        break missingId;
      }

      id = R.id.tv_weather_night_desc;
      TextView tvWeatherNightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherNightDesc == null) {
        break missingId;
      }

      id = R.id.tv_weather_night_precip;
      TextView tvWeatherNightPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherNightPrecip == null) {
        break missingId;
      }

      id = R.id.tv_weather_night_wind;
      TextView tvWeatherNightWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherNightWind == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Throws a ClassCastException, not the missing-view message, if rootView is not a
      // LinearLayout.
      return new NotificationDetailBigBinding((LinearLayout) rootView, imgDayWeather,
          imgNightWeather, lyInfoDay, lyInfoNight, lyInfoTime, tvDate, tvDay, tvLocal, tvNight,
          tvTempMax, tvTempMin, tvWeatherDayDesc, tvWeatherDayPrecip, tvWeatherDayWind,
          tvWeatherNightDesc, tvWeatherNightPrecip, tvWeatherNightWind, tvWeek);
    }
    // Converts the failed ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
