/*
 * Binds the small weather layout: a city name, a weather icon, maximum and minimum texts and a
 * current temperature. inflate creates it from R.layout.widget_weather_forecast_small and hands it
 * to bind. bind finds five children in order and then reuses the root for viewRoot. So rootView
 * and viewRoot hold the same LinearLayout object. A child that cannot be found stops bind with a
 * NullPointerException naming its id.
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

public final class WidgetWeatherSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView ivResDrawable;

  @NonNull
  public final TextView maxMinMax;

  @NonNull
  public final TextView maxMinMin;

  @NonNull
  public final TextView temp;

  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Assigns the views without checks; as built by bind, rootView and viewRoot are the same object.
   */
  public WidgetWeatherSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull ImageView ivResDrawable, @NonNull TextView maxMinMax, @NonNull TextView maxMinMin,
      @NonNull TextView temp, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.city = city;
    this.ivResDrawable = ivResDrawable;
    this.maxMinMax = maxMinMax;
    this.maxMinMin = maxMinMin;
    this.temp = temp;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeatherSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which becomes both rootView
    // and viewRoot.
    View root = inflater.inflate(R.layout.widget_weather_forecast_small, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeatherSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and a null exits the block with id set to the view that failed,
    // for example R.id.temp if only that one is absent.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      ImageView ivResDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawable == null) {
        break missingId;
      }

      id = R.id.max_min_max;
      TextView maxMinMax = ViewBindings.findChildViewById(rootView, id);
      if (maxMinMax == null) {
        break missingId;
      }

      id = R.id.max_min_min;
      TextView maxMinMin = ViewBindings.findChildViewById(rootView, id);
      if (maxMinMin == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // The layout's root view is itself the view_root view.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // Both casts need a LinearLayout root; any other root type throws ClassCastException.
      return new WidgetWeatherSmallBinding((LinearLayout) rootView, city, ivResDrawable, maxMinMax,
          maxMinMin, temp, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
