/*
 * Binds the large weather notification layout: two images, a nested RelativeLayout, a LinearLayout
 * and four text views, under a RelativeLayout root. Inflate creates the tree from the layout
 * resource, and bind resolves the eight child ids in a fixed order before passing them to the
 * constructor. The binding only holds references, so filling in text or images is left to its
 * callers. If a child is missing, bind throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class WeatherNotificationBigBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Although it has the same type as rootView, this is a separate view, because the child lookup
   * that fills it never returns the root.
   */
  @NonNull
  public final RelativeLayout lyRe;

  @NonNull
  public final LinearLayout notificationLinear;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaxMinTemp;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherText;

  /**
   * Five parameters share the TextView type and two share ImageView, so arguments must follow this
   * exact order, or views will be silently swapped.
   */
  public WeatherNotificationBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgLogo, @NonNull RelativeLayout lyRe,
      @NonNull LinearLayout notificationLinear, @NonNull TextView tvLocation,
      @NonNull TextView tvMaxMinTemp, @NonNull TextView tvTemp, @NonNull TextView tvWeatherText) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgLogo = imgLogo;
    this.lyRe = lyRe;
    this.notificationLinear = notificationLinear;
    this.tvLocation = tvLocation;
    this.tvMaxMinTemp = tvMaxMinTemp;
    this.tvTemp = tvTemp;
    this.tvWeatherText = tvWeatherText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherNotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherNotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at inflation. The root is added to it below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_color_weather_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherNotificationBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and leaves id set to the failed
    // lookup, which the error path after the block reports.
    missingId: {
      id = R.id.img_bg;
      // Assigning the generic lookup result to ImageView casts it, so a view with this id but
      // another type throws ClassCastException here instead of reaching the missing-view path.
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ly_re;
      RelativeLayout lyRe = ViewBindings.findChildViewById(rootView, id);
      if (lyRe == null) {
        break missingId;
      }

      id = R.id.notification_linear;
      LinearLayout notificationLinear = ViewBindings.findChildViewById(rootView, id);
      if (notificationLinear == null) {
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

      // The root is cast to RelativeLayout unchecked, so all eight children can be found and bind
      // still fails here if the root has another type.
      return new WeatherNotificationBigBinding((RelativeLayout) rootView, imgBg, imgLogo, lyRe,
          notificationLinear, tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
    }
    // For example, if only tv_temp is absent, six lookups succeed before it and tv_weather_text is
    // never checked. The message then ends with the resource name for tv_temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
