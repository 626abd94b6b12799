/*
 * Binds the layout_widget_eight layout to typed fields: a refresh button, two images, a progress
 * overlay and bar, four text views and three text clocks. inflate expands the layout and passes
 * its root to bind. bind resolves twelve children in a fixed order, then takes the root itself as
 * widgetRoot. A missing child ends binding with a NullPointerException naming its id. A root that
 * is not a FrameLayout fails with ClassCastException once all lookups have passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

/**
 * Fields are final and set once, so an instance keeps the same views for its whole life; rootView
 * and widgetRoot always hold the same object when built by bind.
 */
public final class WidgetEightBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView ivResDrawableBg;

  @NonNull
  public final ImageView ivResDrawableIcon;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final TextView mtvLoc;

  @NonNull
  public final TextView mtvTemp;

  @NonNull
  public final TextView mtvTempMaxMin;

  @NonNull
  public final TextView mtvWeatherDesc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextClock textClockDate;

  @NonNull
  public final TextClock textClockTime;

  @NonNull
  public final TextClock textClockTimeAm;

  @NonNull
  public final FrameLayout widgetRoot;

  /**
   * Stores the given views unchecked; the NonNull annotations carry no runtime check.
   */
  public WidgetEightBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView btnRefresh,
      @NonNull ImageView ivResDrawableBg,
      @NonNull ImageView ivResDrawableIcon,
      @NonNull FrameLayout lyProgress,
      @NonNull TextView mtvLoc,
      @NonNull TextView mtvTemp,
      @NonNull TextView mtvTempMaxMin,
      @NonNull TextView mtvWeatherDesc,
      @NonNull ProgressBar progressBar,
      @NonNull TextClock textClockDate,
      @NonNull TextClock textClockTime,
      @NonNull TextClock textClockTimeAm,
      @NonNull FrameLayout widgetRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivResDrawableBg = ivResDrawableBg;
    this.ivResDrawableIcon = ivResDrawableIcon;
    this.lyProgress = lyProgress;
    this.mtvLoc = mtvLoc;
    this.mtvTemp = mtvTemp;
    this.mtvTempMaxMin = mtvTempMaxMin;
    this.mtvWeatherDesc = mtvWeatherDesc;
    this.progressBar = progressBar;
    this.textClockDate = textClockDate;
    this.textClockTime = textClockTime;
    this.textClockTimeAm = textClockTimeAm;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    // Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static WidgetEightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent is used only for layout params, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_widget_eight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEightBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view. For example, if
    // text_clock_time_am is absent, all eleven earlier lookups succeed and the message names
    // id/text_clock_time_am.
    missingId: {
      id = R.id.btn_refresh;
      // The inferred cast to the variable's type means a view with this id but the wrong class
      // throws ClassCastException here.
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable_bg;
      ImageView ivResDrawableBg = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawableBg == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable_icon;
      ImageView ivResDrawableIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawableIcon == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.mtv_loc;
      TextView mtvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mtvLoc == null) {
        break missingId;
      }

      id = R.id.mtv_temp;
      TextView mtvTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvTemp == null) {
        break missingId;
      }

      id = R.id.mtv_temp_max_min;
      TextView mtvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempMaxMin == null) {
        break missingId;
      }

      id = R.id.mtv_weather_desc;
      TextView mtvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_clock_date;
      TextClock textClockDate = ViewBindings.findChildViewById(rootView, id);
      if (textClockDate == null) {
        break missingId;
      }

      id = R.id.text_clock_time;
      TextClock textClockTime = ViewBindings.findChildViewById(rootView, id);
      if (textClockTime == null) {
        break missingId;
      }

      id = R.id.text_clock_time_am;
      TextClock textClockTimeAm = ViewBindings.findChildViewById(rootView, id);
      if (textClockTimeAm == null) {
        break missingId;
      }

      // Not looked up under the root: it is the root, so widgetRoot and rootView become the same
      // object, and a root of another type throws ClassCastException here.
      FrameLayout widgetRoot = (FrameLayout) rootView;

      return new WidgetEightBinding((FrameLayout) rootView, btnRefresh, ivResDrawableBg,
          ivResDrawableIcon, lyProgress, mtvLoc, mtvTemp, mtvTempMaxMin, mtvWeatherDesc,
          progressBar, textClockDate, textClockTime, textClockTimeAm, widgetRoot);
    }
    // Reached only through a break; the name includes package and type, for example ending in
    // id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
