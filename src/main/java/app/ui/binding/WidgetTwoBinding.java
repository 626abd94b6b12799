/*
 * Holds typed references to the views of layout_widget_two, which contains clock, temperature,
 * location, description, icon, refresh and progress views. inflate builds the tree and passes it
 * to bind, which resolves ten child views in a fixed order and throws a NullPointerException
 * naming the first missing ID. The root is exposed twice, as rootView and widgetRoot.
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

public final class WidgetTwoBinding implements ViewBinding {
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
  public final ProgressBar progressBar;

  @NonNull
  public final TextClock textClockDate;

  @NonNull
  public final TextClock textClockTime;

  @NonNull
  public final TextClock textClockTimeAm;

  @NonNull
  public final TextView tvWeatherDesc;

  /**
   * Not looked up by ID: bind assigns the cast root to it, so in a binding built by bind,
   * widgetRoot and rootView are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout widgetRoot;

  public WidgetTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ImageView ivResDrawableIcon, @NonNull FrameLayout lyProgress,
      @NonNull TextView mtvLoc, @NonNull TextView mtvTemp, @NonNull ProgressBar progressBar,
      @NonNull TextClock textClockDate, @NonNull TextClock textClockTime,
      @NonNull TextClock textClockTimeAm, @NonNull TextView tvWeatherDesc,
      @NonNull RelativeLayout widgetRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivResDrawableIcon = ivResDrawableIcon;
    this.lyProgress = lyProgress;
    this.mtvLoc = mtvLoc;
    this.mtvTemp = mtvTemp;
    this.progressBar = progressBar;
    this.textClockDate = textClockDate;
    this.textClockTime = textClockTime;
    this.textClockTimeAm = textClockTimeAm;
    this.tvWeatherDesc = tvWeatherDesc;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the settings binding, parent only supplies layout parameters during inflation;
   * attachToParent set to true with a null parent fails at addView.
   */
  @NonNull
  public static WidgetTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widget_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root holding all ten IDs below with matching view types; nothing
   * else in the tree is checked.
   */
  @NonNull
  public static WidgetTwoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; a tree missing
    // text_clock_time_am but holding every view before it reports that ID.
    missingId: {
      id = R.id.btn_refresh;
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

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // The root itself fills widgetRoot without any search; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout widgetRoot = (RelativeLayout) rootView;

      // rootView is cast again here, so the first and last constructor arguments are the same
      // object.
      return new WidgetTwoBinding((RelativeLayout) rootView, btnRefresh, ivResDrawableIcon,
          lyProgress, mtvLoc, mtvTemp, progressBar, textClockDate, textClockTime, textClockTimeAm,
          tvWeatherDesc, widgetRoot);
    }
    // Same failure path as the settings binding: the ID is turned into its resource name and
    // reported in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
