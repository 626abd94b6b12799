/*
 * Binds the widget_weather_forecast_medium layout, exposing a LinearLayout root, two TextViews, an
 * ImageView and a second reference named viewRoot. inflate builds the hierarchy and passes it to
 * bind, which looks up three children by id and throws at the first one missing. viewRoot is not
 * looked up but taken from the root itself, so it and rootView refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class WeatherForecastMediumWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivResDrawable;

  /**
   * Always the same instance as rootView, because bind assigns it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout viewRoot;

  public WeatherForecastMediumWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityName, @NonNull TextView description, @NonNull ImageView ivResDrawable,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.description = description;
    this.ivResDrawable = ivResDrawable;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherForecastMediumWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherForecastMediumWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to it separately below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_weather_forecast_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherForecastMediumWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups for city, des and iv_res_drawable share this block, and a failed one breaks out
    // with id still set to its own value.
    missingId: {
      id = R.id.city;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.des;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      ImageView ivResDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawable == null) {
        break missingId;
      }

      // The root layout itself carries the view_root id.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // rootView and viewRoot are passed the same object, and both casts require the root to be a
      // LinearLayout or throw ClassCastException.
      return new WeatherForecastMediumWidgetBinding((LinearLayout) rootView, cityName, description,
          ivResDrawable, viewRoot);
    }
    // Only the three child lookups can break out to this point, so the message names city, des or
    // iv_res_drawable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
