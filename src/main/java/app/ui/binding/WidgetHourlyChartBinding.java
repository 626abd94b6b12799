/*
 * Gives typed access to the hourly chart widget layout: a RelativeLayout root with a header,
 * images for background, chart, line and weather icon, a refresh image, a progress container and
 * bar, a nested LinearLayout, and four text views. inflate builds the tree and delegates to bind.
 * bind looks up thirteen children by id in order and throws on the first one absent. It then fills
 * the fifteenth field, viewRoot, from the root itself rather than by a lookup.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class WidgetHourlyChartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgChart;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final LinearLayout notificationLinear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaxMinTemp;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherText;

  /**
   * Holds the same object as rootView, because bind fills both from the root view it receives.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  public WidgetHourlyChartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ImageView imgBg, @NonNull ImageView imgChart, @NonNull ImageView imgLine,
      @NonNull ImageView imgWeatherIcon, @NonNull RelativeLayout lyHeader,
      @NonNull FrameLayout lyProgress, @NonNull LinearLayout notificationLinear,
      @NonNull ProgressBar progressBar, @NonNull TextView tvLocation,
      @NonNull TextView tvMaxMinTemp, @NonNull TextView tvTemp, @NonNull TextView tvWeatherText,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imgBg = imgBg;
    this.imgChart = imgChart;
    this.imgLine = imgLine;
    this.imgWeatherIcon = imgWeatherIcon;
    this.lyHeader = lyHeader;
    this.lyProgress = lyProgress;
    this.notificationLinear = notificationLinear;
    this.progressBar = progressBar;
    this.tvLocation = tvLocation;
    this.tvMaxMinTemp = tvMaxMinTemp;
    this.tvTemp = tvTemp;
    this.tvWeatherText = tvWeatherText;
    this.viewRoot = viewRoot;
  }

  /**
   * Returns rootView typed as RelativeLayout. It is the same instance as getRoot and viewRoot.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHourlyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHourlyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; attaching is a separate addView
    // guarded by attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_hourly_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHourlyChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Thirteen lookups follow, and any null result breaks out with id still set to the one that
    // failed. For example, if only progress_bar is missing, the first eight lookups succeed and
    // the exception names progress_bar.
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

      id = R.id.img_chart;
      ImageView imgChart = ViewBindings.findChildViewById(rootView, id);
      if (imgChart == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.notification_linear;
      LinearLayout notificationLinear = ViewBindings.findChildViewById(rootView, id);
      if (notificationLinear == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_max_min_temp;
      TextView tvMaxMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_text;
      TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherText == null) {
        break missingId;
      }

      // viewRoot is taken from the root rather than looked up among its children, so it can never
      // be missing. It only requires the root to be a RelativeLayout.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      // Both the first and the last constructor argument are the same root view, so rootView and
      // viewRoot refer to one object.
      return new WidgetHourlyChartBinding((RelativeLayout) rootView, btnRefresh, imgBg, imgChart,
          imgLine, imgWeatherIcon, lyHeader, lyProgress, notificationLinear, progressBar,
          tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText, viewRoot);
    }
    // Runs only after a break; id is then the first id whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
