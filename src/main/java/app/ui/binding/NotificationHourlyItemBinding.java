/*
 * Binds one hourly entry of a notification layout: a LinearLayout root with an image view and four
 * text views. An instance is created through inflate, which builds the view tree, or directly
 * through bind. bind needs all five children to be present before it calls the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationHourlyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hourlyAm;

  @NonNull
  public final ImageView hourlyIcon;

  @NonNull
  public final TextView hourlyTemp;

  @NonNull
  public final TextView hourlyTime;

  @NonNull
  public final TextView precip;

  /**
   * The icon is the first view parameter even though hourlyAm is declared before it; each argument
   * is stored in the field of the same role.
   */
  public NotificationHourlyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHourlyIcon, @NonNull TextView tvHourlyAm,
      @NonNull TextView tvHourlyTemp, @NonNull TextView tvHourlyTime,
      @NonNull TextView tvPrecip) {
    this.rootView = rootView;
    this.hourlyIcon = imgHourlyIcon;
    this.hourlyAm = tvHourlyAm;
    this.hourlyTemp = tvHourlyTemp;
    this.hourlyTime = tvHourlyTime;
    this.precip = tvPrecip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHourlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHourlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters, because attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.notification_black_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHourlyItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after any break it identifies the view that was
    // not found. For example, if the icon exists but tv_hourly_am does not, the block exits at the
    // second check and the message names tv_hourly_am.
    missingId: {
      id = R.id.img_hourly_icon;
      ImageView imgHourlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHourlyIcon == null) {
        break missingId;
      }

      id = R.id.tv_hourly_am;
      TextView tvHourlyAm = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyAm == null) {
        break missingId;
      }

      id = R.id.tv_hourly_temp;
      TextView tvHourlyTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyTemp == null) {
        break missingId;
      }

      id = R.id.tv_hourly_time;
      TextView tvHourlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyTime == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new NotificationHourlyItemBinding((LinearLayout) rootView, imgHourlyIcon, tvHourlyAm,
          tvHourlyTemp, tvHourlyTime, tvPrecip);
    }
    // Names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
