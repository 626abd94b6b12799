/*
 * Binds widget_item_daily, a RelativeLayout item with a weather icon, a temperature text and a
 * weekday text. inflate creates the item and always finishes in bind. bind looks up the three
 * children by id in order and builds the binding only when all are present.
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

/**
 * Klasa powiązania widoków dla pliku widget_item_daily.xml.
 */
public final class WidgetItemDailyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWeatherItemIcon;

  @NonNull
  public final TextView tvItemTemp;

  @NonNull
  public final TextView tvWeekDay;

  public WidgetItemDailyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWeatherItemIcon, @NonNull TextView tvItemTemp,
      @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.imgWeatherItemIcon = imgWeatherItemIcon;
    this.tvItemTemp = tvItemTemp;
    this.tvWeekDay = tvWeekDay;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without attaching, and the parent only provides layout parameters.
    // attachToParent true relies on addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_item_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemDailyBinding bind(@NonNull View rootView) {
    // Wyjście z bloku oznacza brak wymaganego widoku o identyfikatorze id.
    int id;
    missingId: {
      // The lookup order decides the error. With img_weather_item_icon present and tv_item_temp
      // missing, id stays at tv_item_temp, tv_week_day is never checked and the message names
      // tv_item_temp.
      id = R.id.img_weather_item_icon;
      ImageView imgWeatherItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_temp;
      TextView tvItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTemp == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new WidgetItemDailyBinding((RelativeLayout) rootView, imgWeatherItemIcon, tvItemTemp,
          tvWeekDay);
    }
    // getResourceName converts the numeric id held at the break into the package:type/name text
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
