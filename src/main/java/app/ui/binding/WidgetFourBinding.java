/*
 * Binds layout_widget_four, a RelativeLayout tree with two images, a row container, four text
 * views, a progress frame with its bar, and two TextClocks. inflate builds the tree and passes it
 * to bind, which resolves eleven children by ID in a fixed order and builds the holder. In a
 * binding made by bind the content layout is the root itself, so rootView and lyContent refer to
 * one object, and a child missing from the tree stops the lookups with an exception naming its ID.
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

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetFourBinding implements ViewBinding {
  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final LinearLayout gridDailyWeather;

  @NonNull
  public final ImageView ivResDrawableIcon1;

  /**
   * Set by bind to the root view itself, not to a separately found child.
   */
  @NonNull
  public final RelativeLayout lyContent;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final TextView mtvCity;

  @NonNull
  public final TextView mtvTempMaxMin;

  @NonNull
  public final TextView mtvTempValue;

  @NonNull
  public final TextView mtvWeatherDesc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextClock widgetClock;

  @NonNull
  public final TextClock widgetWeek;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Takes rootView and lyContent as separate arguments even though bind passes the same
   * RelativeLayout for both.
   */
  public WidgetFourBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull LinearLayout gridDailyWeather, @NonNull ImageView ivResDrawableIcon1,
      @NonNull RelativeLayout lyContent, @NonNull FrameLayout lyProgress,
      @NonNull TextView mtvCity, @NonNull TextView mtvTempMaxMin, @NonNull TextView mtvTempValue,
      @NonNull TextView mtvWeatherDesc, @NonNull ProgressBar progressBar,
      @NonNull TextClock widgetClock, @NonNull TextClock widgetWeek) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.gridDailyWeather = gridDailyWeather;
    this.ivResDrawableIcon1 = ivResDrawableIcon1;
    this.lyContent = lyContent;
    this.lyProgress = lyProgress;
    this.mtvCity = mtvCity;
    this.mtvTempMaxMin = mtvTempMaxMin;
    this.mtvTempValue = mtvTempValue;
    this.mtvWeatherDesc = mtvWeatherDesc;
    this.progressBar = progressBar;
    this.widgetClock = widgetClock;
    this.widgetWeek = widgetWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_widget_four, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFourBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.grid_daily_weather;
      LinearLayout gridDailyWeather = ViewBindings.findChildViewById(rootView, id);
      if (gridDailyWeather == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable_icon1;
      ImageView ivResDrawableIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawableIcon1 == null) {
        break missingId;
      }

      // No lookup here: the root doubles as the content layout, so id is not updated, and if the
      // root is not a RelativeLayout the cast throws ClassCastException before ly_progress is
      // checked.
      RelativeLayout lyContent = (RelativeLayout) rootView;

      id = R.id.ly_progress;
      FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.mtv_city;
      TextView mtvCity = ViewBindings.findChildViewById(rootView, id);
      if (mtvCity == null) {
        break missingId;
      }

      id = R.id.mtv_temp_max_min;
      TextView mtvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempMaxMin == null) {
        break missingId;
      }

      id = R.id.mtv_temp_value;
      TextView mtvTempValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempValue == null) {
        break missingId;
      }

      id = R.id.mtv_weather_desc;
      TextView mtvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtvWeatherDesc == null) {
        break missingId;
      }

      // progress_bar is searched from the root like every other child, not from within lyProgress,
      // so it only has to be somewhere in the tree.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.widget_clock;
      TextClock widgetClock = ViewBindings.findChildViewById(rootView, id);
      if (widgetClock == null) {
        break missingId;
      }

      id = R.id.widget_week;
      TextClock widgetWeek = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeek == null) {
        break missingId;
      }

      // lyContent is passed twice, filling both the rootView and lyContent parameters.
      return new WidgetFourBinding(lyContent, btnRefresh, gridDailyWeather, ivResDrawableIcon1,
          lyContent, lyProgress, mtvCity, mtvTempMaxMin, mtvTempValue, mtvWeatherDesc,
          progressBar, widgetClock, widgetWeek);
    }
    // If, say, widget_week were the only absent child, ten lookups succeed first and the message
    // ends in id/widget_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
