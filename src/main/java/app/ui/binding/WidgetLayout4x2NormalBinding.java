/*
 * Wraps the widget_layout_4x2_normal layout: a FrameLayout root with three ImageViews (btnRefresh,
 * imgBg, imgIcon), a FrameLayout lyProgress, a ProgressBar, three TextClocks and four TextViews
 * for location, temperature, max/min and weather description. Both inflate overloads funnel the
 * new root into bind. bind looks up twelve children in declaration order and throws a
 * NullPointerException naming the first missing ID. widgetRoot is filled by bind with the root
 * view itself rather than by a lookup.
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

public final class WidgetLayout4x2NormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextClock tcDate;

  @NonNull
  public final TextClock tcTime;

  @NonNull
  public final TextClock tcTimeAp;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempMaxMin;

  @NonNull
  public final TextView tvWeatherDesc;

  /**
   * When created by bind this is the very same FrameLayout as rootView, so it adds no separate
   * view to the tree.
   */
  @NonNull
  public final FrameLayout widgetRoot;

  /**
   * Fourteen views are stored as given, with no null or type checks; only bind guarantees they
   * come from one inflated layout.
   */
  public WidgetLayout4x2NormalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull ImageView imgBg, @NonNull ImageView imgIcon,
      @NonNull FrameLayout lyProgress, @NonNull ProgressBar progressBar,
      @NonNull TextClock tcDate, @NonNull TextClock tcTime, @NonNull TextClock tcTimeAp,
      @NonNull TextView tvLocation, @NonNull TextView tvTemp, @NonNull TextView tvTempMaxMin,
      @NonNull TextView tvWeatherDesc, @NonNull FrameLayout widgetRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
    this.lyProgress = lyProgress;
    this.progressBar = progressBar;
    this.tcDate = tcDate;
    this.tcTime = tcTime;
    this.tcTimeAp = tcTimeAp;
    this.tvLocation = tvLocation;
    this.tvTemp = tvTemp;
    this.tvTempMaxMin = tvTempMaxMin;
    this.tvWeatherDesc = tvWeatherDesc;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayout4x2NormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayout4x2NormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself; attachToParent only
    // controls the later addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_layout_4x2_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayout4x2NormalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID to id, and a null result breaks to the throw with that ID;
    // for example, a missing img_bg after btn_refresh was found reports img_bg, not a later view.
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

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

      id = R.id.tc_date;
      TextClock tcDate = ViewBindings.findChildViewById(rootView, id);
      if (tcDate == null) {
        break missingId;
      }

      id = R.id.tc_time;
      TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      id = R.id.tc_time_ap;
      TextClock tcTimeAp = ViewBindings.findChildViewById(rootView, id);
      if (tcTimeAp == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_max_min;
      TextView tvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMaxMin == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // The same rootView cast fills both the root and widgetRoot; a root that is not a
      // FrameLayout throws ClassCastException here, after all twelve lookups succeed.
      return new WidgetLayout4x2NormalBinding((FrameLayout) rootView, btnRefresh,
          imgBg, imgIcon, lyProgress, progressBar, tcDate, tcTime, tcTimeAp,
          tvLocation, tvTemp, tvTempMaxMin, tvWeatherDesc, (FrameLayout) rootView);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
