/*
 * Binds one row of the layout R.layout.item_nociyifation2, which has an icon, a time text and a
 * precipitation text under a LinearLayout root. inflate creates the row and delegates to bind.
 * bind looks up the three children in order and builds the binding only if all three are found.
 * Otherwise it throws a NullPointerException naming the id that failed.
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

public final class NotiHoursItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgNotiHoursIcon;

  @NonNull
  public final TextView tvNotiHoursTime;

  @NonNull
  public final TextView tvPrecip;

  /**
   * Keeps the views as given; the non-null guarantee comes from bind, not from this constructor.
   */
  public NotiHoursItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNotiHoursIcon,
      @NonNull TextView tvNotiHoursTime, @NonNull TextView tvPrecip) {
    this.rootView = rootView;
    this.imgNotiHoursIcon = imgNotiHoursIcon;
    this.tvNotiHoursTime = tvNotiHoursTime;
    this.tvPrecip = tvPrecip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent layout params until the caller attaches
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself; when a parent is given, it
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_nociyifation2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiHoursItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return, leaving id at the first lookup that
    // failed; for example, a layout without tv_precip exits on the last check.
    missingId: {
      id = R.id.img_noti_hours_icon;
      ImageView imgNotiHoursIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNotiHoursIcon == null) {
        break missingId;
      }

      id = R.id.tv_noti_hours_time;
      TextView tvNotiHoursTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiHoursTime == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
      // other view type.
      return new NotiHoursItemBinding((LinearLayout) rootView, imgNotiHoursIcon, tvNotiHoursTime,
          tvPrecip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
