/*
 * Gives typed access to the layout_item_nociyifation2 layout: a LinearLayout root with one
 * ImageView and two TextViews. inflate creates the hierarchy and delegates to bind, which can also
 * wrap a view inflated elsewhere. bind requires every child and throws at the first one it cannot
 * locate.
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

public final class NotificationHoursItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgNotiHoursIcon;

  @NonNull
  public final TextView mtvPrecip;

  @NonNull
  public final TextView tvNotiHoursTime;

  public NotificationHoursItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNotiHoursIcon, @NonNull TextView mtvPrecip,
      @NonNull TextView tvNotiHoursTime) {
    this.rootView = rootView;
    this.imgNotiHoursIcon = imgNotiHoursIcon;
    this.mtvPrecip = mtvPrecip;
    this.tvNotiHoursTime = tvNotiHoursTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; actually adding the root
    // happens next and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_nociyifation2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHoursItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_noti_hours_icon, mtv_precip, tv_noti_hours_time, and the first
    // null result jumps to the error path, skipping the rest.
    missingId: {
      id = R.id.img_noti_hours_icon;
      ImageView imgNotiHoursIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNotiHoursIcon == null) {
        break missingId;
      }

      id = R.id.mtv_precip;
      TextView mtvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (mtvPrecip == null) {
        break missingId;
      }

      id = R.id.tv_noti_hours_time;
      TextView tvNotiHoursTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiHoursTime == null) {
        break missingId;
      }

      // Only reached when all three children were found; the root itself has to be a LinearLayout
      // or the cast throws.
      return new NotificationHoursItemBinding((LinearLayout) rootView, imgNotiHoursIcon, mtvPrecip,
          tvNotiHoursTime);
    }
    // id still holds the failed lookup's value here, so for example a layout lacking only
    // tv_noti_hours_time produces a message with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
