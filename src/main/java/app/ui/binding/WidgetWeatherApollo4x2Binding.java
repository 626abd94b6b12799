/*
 * Holds typed references to every view of the widget_weather_apollo_4x2 layout: five TextClock
 * views, four ImageView views, four TextView views, a ProgressBar, a FrameLayout and a
 * RelativeLayout child. A binding comes from inflate, which builds the layout and passes it to
 * bind, or from bind on an existing view. bind looks up sixteen children by ID in a fixed order,
 * reuses the root as viewRoot, and passes eighteen views to the constructor. Any missing child
 * ends binding with an exception naming that child's resource.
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

public final class WidgetWeatherApollo4x2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final TextView maxMin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView temp;

  @NonNull
  public final RelativeLayout timeAm;

  @NonNull
  public final TextClock timeDay;

  @NonNull
  public final TextClock timeDown;

  @NonNull
  public final ImageView timeMiddle;

  @NonNull
  public final TextClock timeUp;

  /**
   * Not found by ID: bind assigns the root view here, so viewRoot and rootView are the same
   * object.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  @NonNull
  public final TextClock widgetHour;

  @NonNull
  public final TextClock widgetMinite;

  /**
   * Stores the views without any checks, and the arguments are positional. Several share a type,
   * such as the five TextClock and four TextView parameters, so swapping two same-typed arguments
   * still compiles but binds the wrong view to a field.
   */
  public WidgetWeatherApollo4x2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull TextView city, @NonNull TextView des,
      @NonNull ImageView imageUp, @NonNull ImageView imgIcon,
      @NonNull FrameLayout lyProgress, @NonNull TextView maxMin,
      @NonNull ProgressBar progressBar, @NonNull TextView temp,
      @NonNull RelativeLayout timeAm, @NonNull TextClock timeDay,
      @NonNull TextClock timeDown, @NonNull ImageView timeMiddle,
      @NonNull TextClock timeUp, @NonNull RelativeLayout viewRoot,
      @NonNull TextClock widgetHour, @NonNull TextClock widgetMinite) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.city = city;
    this.des = des;
    this.imageUp = imageUp;
    this.imgIcon = imgIcon;
    this.lyProgress = lyProgress;
    this.maxMin = maxMin;
    this.progressBar = progressBar;
    this.temp = temp;
    this.timeAm = timeAm;
    this.timeDay = timeDay;
    this.timeDown = timeDown;
    this.timeMiddle = timeMiddle;
    this.timeUp = timeUp;
    this.viewRoot = viewRoot;
    this.widgetHour = widgetHour;
    this.widgetMinite = widgetMinite;
  }

  /**
   * Same object as getRoot, returned as RelativeLayout so callers need no cast.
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

  /**
   * Inflates with no parent and without attaching; the caller decides where the root goes.
   */
  @NonNull
  public static WidgetWeatherApollo4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherApollo4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call; when attachToParent is set, the root is added by the
    // following addView instead, after the inflater has used the parent to create layout params.
    View root = inflater.inflate(R.layout.widget_weather_apollo_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeatherApollo4x2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id is assigned just before each lookup, so on a break it holds the first child that was not
    // found. For example, if both time_down and widget_hour are missing, the block is left with id
    // equal to R.id.time_down, and widget_hour is never reached.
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

      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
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

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.time_am;
      RelativeLayout timeAm = ViewBindings.findChildViewById(rootView, id);
      if (timeAm == null) {
        break missingId;
      }

      id = R.id.time_day;
      TextClock timeDay = ViewBindings.findChildViewById(rootView, id);
      if (timeDay == null) {
        break missingId;
      }

      id = R.id.time_down;
      TextClock timeDown = ViewBindings.findChildViewById(rootView, id);
      if (timeDown == null) {
        break missingId;
      }

      id = R.id.time_middle;
      ImageView timeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (timeMiddle == null) {
        break missingId;
      }

      id = R.id.time_up;
      TextClock timeUp = ViewBindings.findChildViewById(rootView, id);
      if (timeUp == null) {
        break missingId;
      }

      // The root is reused rather than searched for. If it is not a RelativeLayout, this line
      // throws ClassCastException before widget_hour and widget_minite are checked, and no
      // missing-ID message is built.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      id = R.id.widget_hour;
      TextClock widgetHour = ViewBindings.findChildViewById(rootView, id);
      if (widgetHour == null) {
        break missingId;
      }

      id = R.id.widget_minite;
      TextClock widgetMinite = ViewBindings.findChildViewById(rootView, id);
      if (widgetMinite == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. rootView is cast once more here, so rootView and
      // viewRoot receive the same view.
      return new WidgetWeatherApollo4x2Binding((RelativeLayout) rootView, btnRefresh, city,
          des, imageUp, imgIcon, lyProgress, maxMin, progressBar, temp, timeAm,
          timeDay, timeDown, timeMiddle, timeUp, viewRoot, widgetHour, widgetMinite);
    }
    // getResourceName maps the recorded id to its package:type/entry name, so the thrown message
    // identifies the first missing child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
