/*
 * Binds the row layout R.layout.provider_notification_type_black_item, which has an icon and three
 * texts under a LinearLayout root. inflate creates the row and passes it to bind, which resolves
 * the four children in a fixed order. bind returns a binding only when all four are present.
 * Otherwise it throws a NullPointerException whose message carries the resource name of the first
 * id that failed.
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

public final class ProviderNotificationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgWeeklyIcon;

  @NonNull
  public final TextView mtvPrecip;

  @NonNull
  public final TextView mtvWeekDay;

  @NonNull
  public final TextView tvWeekTemp;

  /**
   * Stores the four child views and the root as given; the checks that make them non-null are in
   * bind.
   */
  public ProviderNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWeeklyIcon, @NonNull TextView mtvPrecip, @NonNull TextView mtvWeekDay,
      @NonNull TextView tvWeekTemp) {
    this.rootView = rootView;
    this.imgWeeklyIcon = imgWeeklyIcon;
    this.mtvPrecip = mtvPrecip;
    this.mtvWeekDay = mtvWeekDay;
    this.tvWeekTemp = tvWeekTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root, which bind then searches for children.
    View root = inflater.inflate(R.layout.provider_notification_type_black_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderNotificationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null result breaks out of this block while id names that view; reaching the return means
    // all four lookups succeeded.
    missingId: {
      id = R.id.img_weekly_icon;
      ImageView imgWeeklyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeeklyIcon == null) {
        break missingId;
      }

      id = R.id.mtv_precip;
      TextView mtvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (mtvPrecip == null) {
        break missingId;
      }

      id = R.id.mtv_week_day;
      TextView mtvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (mtvWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_week_temp;
      TextView tvWeekTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTemp == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a LinearLayout.
      return new ProviderNotificationItemBinding((LinearLayout) rootView, imgWeeklyIcon, mtvPrecip,
          mtvWeekDay, tvWeekTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
