/*
 * Binds notification_color_item, a LinearLayout entry showing an icon with texts for
 * precipitation, weekday and temperature. Both inflate overloads end in bind, which finds the four
 * children by id in a fixed order. It returns a binding only when all four are found, and
 * otherwise throws with the resource name of the first missing id.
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

/**
 * Klasa powiązania widoków dla pliku notification_color_item.xml.
 */
public final class NotificationColorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView weeklyIcon;

  @NonNull
  public final TextView precip;

  @NonNull
  public final TextView weekDay;

  @NonNull
  public final TextView weekTemp;

  public NotificationColorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView weeklyIcon, @NonNull TextView precip, @NonNull TextView weekDay,
      @NonNull TextView weekTemp) {
    this.rootView = rootView;
    this.weeklyIcon = weeklyIcon;
    this.precip = precip;
    this.weekDay = weekDay;
    this.weekTemp = weekTemp;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters, but the inflater does not attach the entry to it.
    // addView does that when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationColorItemBinding bind(@NonNull View rootView) {
    // Wyjście z bloku oznacza brak wymaganego widoku o identyfikatorze id.
    int id;
    missingId: {
      // img_weekly_icon is checked first. If it and tv_precip exist but tv_week_day does not, id
      // is left at tv_week_day, tv_week_temp is skipped and the exception names tv_week_day.
      id = R.id.img_weekly_icon;
      ImageView weeklyIcon = ViewBindings.findChildViewById(rootView, id);
      if (weeklyIcon == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView precip = ViewBindings.findChildViewById(rootView, id);
      if (precip == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      id = R.id.tv_week_temp;
      TextView weekTemp = ViewBindings.findChildViewById(rootView, id);
      if (weekTemp == null) {
        break missingId;
      }

      // This is reached only when all four lookups are non-null. The root is cast to LinearLayout,
      // which throws ClassCastException for other root types.
      return new NotificationColorItemBinding((LinearLayout) rootView, weeklyIcon, precip,
          weekDay, weekTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
