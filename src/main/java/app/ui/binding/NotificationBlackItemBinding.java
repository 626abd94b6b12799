/*
 * Gives typed access to the icon and three text views of one item in the black-themed notification
 * layout. inflate builds the item and passes it to bind. bind finds the four children in order and
 * either constructs the holder or throws a NullPointerException naming the first id it could not
 * find.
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

public final class NotificationBlackItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgWeeklyIcon;

  @NonNull
  public final TextView tvPrecip;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final TextView tvWeekTemp;

  /**
   * Keeps the root and four children exactly as passed, with no null checks despite the
   * annotations.
   */
  public NotificationBlackItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWeeklyIcon, @NonNull TextView tvPrecip, @NonNull TextView tvWeekDay,
      @NonNull TextView tvWeekTemp) {
    this.rootView = rootView;
    this.imgWeeklyIcon = imgWeeklyIcon;
    this.tvPrecip = tvPrecip;
    this.tvWeekDay = tvWeekDay;
    this.tvWeekTemp = tvWeekTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBlackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are not derived and the item is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBlackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if passed, is used here only for layout params; addView below attaches the view
    // and throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.notification_black_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBlackItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img_weekly_icon;
      ImageView imgWeeklyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeeklyIcon == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_week_temp;
      TextView tvWeekTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTemp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item layout's root is not a LinearLayout.
      return new NotificationBlackItemBinding((LinearLayout) rootView, imgWeeklyIcon, tvPrecip,
          tvWeekDay, tvWeekTemp);
    }
    // For example, if img_weekly_icon and tv_precip exist but tv_week_day does not, id holds
    // tv_week_day, and tv_week_temp is not checked before the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
