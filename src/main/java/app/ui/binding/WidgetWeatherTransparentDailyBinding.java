/*
 * Binds the widget_weather_transparent_daily layout, a RelativeLayout root holding a refresh
 * ImageView, a LinearLayout, a weather icon, a FrameLayout, a ProgressBar, four TextViews and two
 * TextClocks. inflate produces the tree and calls bind, which resolves eleven child ids in order
 * and throws NullPointerException naming the first one it cannot find. lyContent is not looked up:
 * bind reuses the root for it, so lyContent and rootView end up as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class WidgetWeatherTransparentDailyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final LinearLayout gridDailyWeather;

  @NonNull
  public final ImageView imgWeatherIcon;

  /**
   * When built by bind this is the same RelativeLayout as rootView, so a change made through
   * either field affects one view.
   */
  @NonNull
  public final RelativeLayout lyContent;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTempMaxMin;

  @NonNull
  public final TextView tvTempValue;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final TextClock widgetClock;

  @NonNull
  public final TextClock widgetWeek;

  /**
   * Several parameter names carry a Touming suffix that the fields lack; only position matters, so
   * the third argument fills gridDailyWeather and the fifth fills lyContent.
   */
  public WidgetWeatherTransparentDailyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull LinearLayout gridDailyWeatherTouming,
      @NonNull ImageView imgWeatherIconTouming, @NonNull RelativeLayout lyContentTouming,
      @NonNull FrameLayout lyProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCityTouming, @NonNull TextView tvTempMaxMinTouming,
      @NonNull TextView tvTempValueTouming, @NonNull TextView tvWeatherDescTouming,
      @NonNull TextClock widgetClock, @NonNull TextClock widgetWeekTouming) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.gridDailyWeather = gridDailyWeatherTouming;
    this.imgWeatherIcon = imgWeatherIconTouming;
    this.lyContent = lyContentTouming;
    this.lyProgress = lyProgress;
    this.progressBar = progressBar;
    this.tvCity = tvCityTouming;
    this.tvTempMaxMin = tvTempMaxMinTouming;
    this.tvTempValue = tvTempValueTouming;
    this.tvWeatherDesc = tvWeatherDescTouming;
    this.widgetClock = widgetClock;
    this.widgetWeek = widgetWeekTouming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeatherTransparentDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherTransparentDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards makes the returned root the
    // layout's own RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.widget_weather_transparent_daily, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeatherTransparentDailyBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // Ids ending in _touming feed fields without that suffix, so each constant must exist in the
      // layout exactly as named here.
      id = R.id.grid_daily_weather_touming;
      LinearLayout gridDailyWeather = ViewBindings.findChildViewById(rootView, id);
      if (gridDailyWeather == null) {
        break missingId;
      }

      id = R.id.img_weather_icon_touming;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      // The root itself is cast and reused instead of searching for a child, and id is left
      // unchanged. A root of the wrong type therefore throws ClassCastException here, but only
      // after the first three lookups have passed.
      RelativeLayout lyContent = (RelativeLayout) rootView;

      id = R.id.ly_progress;
      FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_city_touming;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_temp_max_min_touming;
      TextView tvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMaxMin == null) {
        break missingId;
      }

      id = R.id.tv_temp_value_touming;
      TextView tvTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValue == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc_touming;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // widget_clock has no _touming suffix while widget_week_touming does, so the two TextClocks
      // must keep these exact ids.
      id = R.id.widget_clock;
      TextClock widgetClock = ViewBindings.findChildViewById(rootView, id);
      if (widgetClock == null) {
        break missingId;
      }

      id = R.id.widget_week_touming;
      TextClock widgetWeek = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeek == null) {
        break missingId;
      }

      // rootView is cast again and passed next to lyContent, placing the same reference in both
      // constructor slots.
      return new WidgetWeatherTransparentDailyBinding((RelativeLayout) rootView, btnRefresh,
          gridDailyWeather, imgWeatherIcon, lyContent, lyProgress, progressBar, tvCity, tvTempMaxMin,
          tvTempValue, tvWeatherDesc, widgetClock, widgetWeek);
    }
    // id holds the last id assigned, so for example a missing progress_bar yields a message ending
    // in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
