/*
 * Binds layout_widget_three, a RelativeLayout root with eleven required children: two ImageViews,
 * a FrameLayout, four TextViews, a ProgressBar and three TextClocks. inflate creates the tree,
 * optionally adds it to parent and hands it to bind. bind searches for each child in a fixed order
 * and reports the first missing ID through a NullPointerException. When all are present, bind
 * casts the root, which is stored both as rootView and as widgetRoot, and builds the binding.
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

public final class LayoutWidgetThreeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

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
  public final ProgressBar progressBar;

  @NonNull
  public final TextClock textClockDate;

  @NonNull
  public final TextClock textClockTime;

  @NonNull
  public final TextClock textClockTimeAm;

  @NonNull
  public final TextView tvFeelsLike;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout widgetRoot;

  /**
   * Parameters must stay in the order bind passes them. Several share a type (four TextViews,
   * three TextClocks), so a swapped argument compiles and silently binds the wrong view.
   */
  public LayoutWidgetThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull ImageView ivResDrawableIcon,
      @NonNull FrameLayout lyProgress, @NonNull TextView mtvLoc, @NonNull TextView mtvTemp,
      @NonNull TextView mtvTempMaxMin, @NonNull ProgressBar progressBar,
      @NonNull TextClock textClockDate, @NonNull TextClock textClockTime,
      @NonNull TextClock textClockTimeAm, @NonNull TextView tvFeelsLike,
      @NonNull RelativeLayout widgetRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivResDrawableIcon = ivResDrawableIcon;
    this.lyProgress = lyProgress;
    this.mtvLoc = mtvLoc;
    this.mtvTemp = mtvTemp;
    this.mtvTempMaxMin = mtvTempMaxMin;
    this.progressBar = progressBar;
    this.textClockDate = textClockDate;
    this.textClockTime = textClockTime;
    this.textClockTimeAm = textClockTimeAm;
    this.tvFeelsLike = tvFeelsLike;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind always receives the inflated root itself. With true,
    // inflate would return parent instead, and the casts in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.layout_widget_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetThreeBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      // Each lookup overwrites id before searching, which is what lets the code after the block
      // report exactly the view that was not found.
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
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

      id = R.id.progress_bar;
      // A view found under this ID whose class is not ProgressBar or a subclass throws
      // ClassCastException at the assignment, before the null check runs.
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

      id = R.id.tv_feels_like;
      TextView tvFeelsLike = ViewBindings.findChildViewById(rootView, id);
      if (tvFeelsLike == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all eleven
      // children were found.
      RelativeLayout widgetRoot = (RelativeLayout) rootView;

      return new LayoutWidgetThreeBinding((RelativeLayout) rootView, btnRefresh, ivResDrawableIcon,
          lyProgress, mtvLoc, mtvTemp, mtvTempMaxMin, progressBar, textClockDate, textClockTime,
          textClockTimeAm, tvFeelsLike, widgetRoot);
    }
    // Example: if text_clock_time is absent, the lookups for btn_refresh through text_clock_date
    // succeed and id holds R.id.text_clock_time when the break fires. The message ends with that
    // resource's name, and tv_feels_like is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
