/*
 * Binds a weather detail layout under a RelativeLayout root. It holds a logo and a weather image,
 * an info container, and text views for date, weekday, day-or-night, location, precipitation,
 * maximum and minimum temperature and a weather description. inflate builds the layout and passes
 * its root to bind. bind resolves eleven children in a fixed order and either returns a holder
 * with all of them or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationWeatherDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayOrNight;

  @NonNull
  public final TextView local;

  @NonNull
  public final TextView precip;

  @NonNull
  public final TextView tempMax;

  @NonNull
  public final TextView tempMin;

  @NonNull
  public final TextView weatherDesc;

  @NonNull
  public final TextView week;

  /**
   * Assigns the views unchecked; bind is the path that checks each one for null first.
   */
  public NotificationWeatherDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ImageView imgWeather, @NonNull RelativeLayout lyInfo,
      @NonNull TextView tvDate, @NonNull TextView tvDayOrNight, @NonNull TextView tvLocal,
      @NonNull TextView tvPrecip, @NonNull TextView tvTempMax, @NonNull TextView tvTempMin,
      @NonNull TextView tvWeatherDesc, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.logo = imgLogo;
    this.weatherImage = imgWeather;
    this.info = lyInfo;
    this.date = tvDate;
    this.dayOrNight = tvDayOrNight;
    this.local = tvLocal;
    this.precip = tvPrecip;
    this.tempMax = tvTempMax;
    this.tempMin = tvTempMin;
    this.weatherDesc = tvWeatherDesc;
    this.week = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater, so parent only supplies layout params. A true
    // attachToParent adds the root with addView and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.notification_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWeatherDetailBinding bind(@NonNull View rootView) {
    // Holding the current id outside the block lets the failure path report which view was
    // missing. For example, a missing tv_local after img_logo through tv_day_or_night resolve
    // leaves id equal to R.id.tv_local.
    int id;
    missingId: {
      id = R.id.img_logo;
      // The lookup searches the root's children, so the root's own id never matches. The
      // variable's declared type sets the cast, and a mismatched view type throws
      // ClassCastException here.
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.ly_info;
      RelativeLayout lyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_or_night;
      TextView tvDayOrNight = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOrNight == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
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

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return views. The root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new NotificationWeatherDetailBinding((RelativeLayout) rootView, imgLogo, imgWeather,
          lyInfo, tvDate, tvDayOrNight, tvLocal, tvPrecip, tvTempMax, tvTempMin, tvWeatherDesc,
          tvWeek);
    }
    // Turns the failing numeric id into its readable resource name; only the first missing view in
    // lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
