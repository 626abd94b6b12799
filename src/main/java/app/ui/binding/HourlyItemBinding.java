/*
 * Binds the hourly item layout: a LinearLayout root with one ImageView and four TextViews found by
 * id. inflate builds the layout without attaching it, optionally adds it to the parent, then hands
 * the root to bind. bind checks the five children in order and builds the instance only when all
 * are present; otherwise it throws a NullPointerException naming the first one missing.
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

public final class HourlyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgHourlyIcon;

  @NonNull
  public final TextView mtvPrecip;

  @NonNull
  public final TextView tvHourlyAm;

  @NonNull
  public final TextView tvHourlyTemp;

  @NonNull
  public final TextView tvHourlyTime;

  public HourlyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHourlyIcon,
      @NonNull TextView mtvPrecip, @NonNull TextView tvHourlyAm, @NonNull TextView tvHourlyTemp,
      @NonNull TextView tvHourlyTime) {
    this.rootLayout = rootView;
    this.imgHourlyIcon = imgHourlyIcon;
    this.mtvPrecip = mtvPrecip;
    this.tvHourlyAm = tvHourlyAm;
    this.tvHourlyTemp = tvHourlyTemp;
    this.tvHourlyTime = tvHourlyTime;
  }

  /**
   * Returns the same object as getRoot under its concrete LinearLayout type.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HourlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent, so no LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes resolve against
    // parent while the returned view stays the item root, which bind and its LinearLayout cast
    // need.
    View root = inflater.inflate(R.layout.provider_notification_type_black_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the failing lookup. For example, a missing
    // tv_hourly_am stops the lookups before tv_hourly_temp and tv_hourly_time are tried.
    missingId: {
      id = R.id.img_hourly_icon;
      ImageView imgHourlyIcon = ViewBindings.findChildViewById(rootView, R.id.img_hourly_icon);
      if (imgHourlyIcon == null) {
        break missingId;
      }

      id = R.id.mtv_precip;
      TextView mtvPrecip = ViewBindings.findChildViewById(rootView, R.id.mtv_precip);
      if (mtvPrecip == null) {
        break missingId;
      }

      id = R.id.tv_hourly_am;
      TextView tvHourlyAm = ViewBindings.findChildViewById(rootView, R.id.tv_hourly_am);
      if (tvHourlyAm == null) {
        break missingId;
      }

      id = R.id.tv_hourly_temp;
      TextView tvHourlyTemp = ViewBindings.findChildViewById(rootView, R.id.tv_hourly_temp);
      if (tvHourlyTemp == null) {
        break missingId;
      }

      id = R.id.tv_hourly_time;
      TextView tvHourlyTime = ViewBindings.findChildViewById(rootView, R.id.tv_hourly_time);
      if (tvHourlyTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new HourlyItemBinding((LinearLayout) rootView, imgHourlyIcon, mtvPrecip, tvHourlyAm,
          tvHourlyTemp, tvHourlyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
