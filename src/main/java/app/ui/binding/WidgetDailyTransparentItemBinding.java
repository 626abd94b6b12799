/*
 * Gives typed access to the icon, temperature and weekday views of one transparent daily widget
 * item. inflate creates the item from its layout and passes it to bind. bind finds the three
 * children in order and either builds the holder or throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class WidgetDailyTransparentItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWeatherItemIcon;

  @NonNull
  public final TextView tvItemTemp;

  @NonNull
  public final TextView tvWeekDay;

  /**
   * The parameters carry a Touming suffix that the fields drop: imgWeatherItemIconTouming becomes
   * imgWeatherItemIcon, and likewise for the temperature and weekday views. Nothing is checked.
   */
  public WidgetDailyTransparentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWeatherItemIconTouming, @NonNull TextView tvItemTempTouming,
      @NonNull TextView tvWeekDayTouming) {
    this.rootView = rootView;
    this.imgWeatherItemIcon = imgWeatherItemIconTouming;
    this.tvItemTemp = tvItemTempTouming;
    this.tvWeekDay = tvWeekDayTouming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDailyTransparentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDailyTransparentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; addView below attaches the item and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_daily_transparent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDailyTransparentItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The layout ids keep the _touming suffix while the fields do not, so a renamed id must be
      // changed in these lookups, not in the field names.
      id = R.id.img_weather_item_icon_touming;
      ImageView imgWeatherItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_temp_touming;
      TextView tvItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTemp == null) {
        break missingId;
      }

      id = R.id.tv_week_day_touming;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item layout's root is not a RelativeLayout.
      return new WidgetDailyTransparentItemBinding((RelativeLayout) rootView, imgWeatherItemIcon,
          tvItemTemp, tvWeekDay);
    }
    // For example, if img_weather_item_icon_touming is found but tv_item_temp_touming is not, id
    // holds tv_item_temp_touming, which the message names, and the weekday lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
