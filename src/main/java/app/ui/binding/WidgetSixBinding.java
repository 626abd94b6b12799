/*
 * Binds layout_widget_six, a RelativeLayout root with twelve required child views, and exposes the
 * root a second time as viewRoot. inflate creates the tree without attaching, adds it to parent
 * only when asked, and passes it to bind. bind looks the children up in a fixed order and leaves
 * through a labeled break on the first missing one, so that its ID can be named in a
 * NullPointerException. Otherwise bind builds the binding through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class WidgetSixBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView ivResDrawableIcon;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final TextView maxMin;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RelativeLayout found beneath the root, so it is a different view from both rootView and
   * viewRoot.
   */
  @NonNull
  public final RelativeLayout rlTimeAm;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextClock timeDay;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  @NonNull
  public final TextClock widgetHour;

  @NonNull
  public final TextClock widgetMinite;

  /**
   * Fourteen parameters, four of them TextViews and three TextClocks; bind passes them
   * positionally, so the argument order here and in that call must stay aligned.
   */
  public WidgetSixBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull TextView city, @NonNull TextView des, @NonNull ImageView ivResDrawableIcon,
      @NonNull FrameLayout lyProgress, @NonNull TextView maxMin, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTimeAm, @NonNull TextView temp, @NonNull TextClock timeDay,
      @NonNull RelativeLayout viewRoot, @NonNull TextClock widgetHour,
      @NonNull TextClock widgetMinite) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.city = city;
    this.des = des;
    this.ivResDrawableIcon = ivResDrawableIcon;
    this.lyProgress = lyProgress;
    this.maxMin = maxMin;
    this.progressBar = progressBar;
    this.rlTimeAm = rlTimeAm;
    this.temp = temp;
    this.timeDay = timeDay;
    this.viewRoot = viewRoot;
    this.widgetHour = widgetHour;
    this.widgetMinite = widgetMinite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent-derived layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted only for layout params because attachToRoot is false. With
    // attachToParent true and a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.layout_widget_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSixBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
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

      id = R.id.max_min;
      TextView maxMin = ViewBindings.findChildViewById(rootView, id);
      if (maxMin == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_time_am;
      RelativeLayout rlTimeAm = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeAm == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.time_day;
      TextClock timeDay = ViewBindings.findChildViewById(rootView, id);
      if (timeDay == null) {
        break missingId;
      }

      // The root is cast between lookups rather than after them, so a non-RelativeLayout root
      // throws ClassCastException here even if widget_hour or widget_minite is also missing.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      id = R.id.widget_hour;
      TextClock widgetHour = ViewBindings.findChildViewById(rootView, id);
      if (widgetHour == null) {
        break missingId;
      }

      id = R.id.widget_minite;
      // widget_minite is the last lookup. If only it is missing, the eleven earlier lookups all
      // succeed and id still holds R.id.widget_minite when the break fires.
      TextClock widgetMinite = ViewBindings.findChildViewById(rootView, id);
      if (widgetMinite == null) {
        break missingId;
      }

      return new WidgetSixBinding((RelativeLayout) rootView, btnRefresh, city, des,
          ivResDrawableIcon, lyProgress, maxMin, progressBar, rlTimeAm, temp, timeDay, viewRoot,
          widgetHour, widgetMinite);
    }
    // The resource name is resolved only on failure, so the success path never calls getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
