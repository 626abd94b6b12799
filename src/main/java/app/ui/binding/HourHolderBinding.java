/*
 * Binds the views of the layout_item_hour_holder layout to typed final fields. Both inflate
 * overloads call bind. bind finds six children by ID in order and throws on the first one that is
 * missing. The root must be a FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

/**
 * getRoot and getRootLayout return the same FrameLayout, once typed as View for the ViewBinding
 * contract and once with its concrete type.
 */
public final class HourHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView rainRateIcon;

  @NonNull
  public final ImageView resDrawableIcon;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final MaterialTextView timeDate;

  @NonNull
  public final MaterialTextView labelA;

  @NonNull
  public final MaterialTextView waterPercent;

  /**
   * bind passes the views by position in this parameter order, and several names change on the
   * way, such as mtvTime becoming time and tvA becoming labelA.
   */
  public HourHolderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRainRate,
      @NonNull ImageView ivResDrawableIcon, @NonNull MaterialTextView mtvTime,
      @NonNull MaterialTextView mtvTimeDate, @NonNull MaterialTextView tvA,
      @NonNull MaterialTextView tvWaterPercent) {
    this.rootView = rootView;
    this.rainRateIcon = ivRainRate;
    this.resDrawableIcon = ivResDrawableIcon;
    this.time = mtvTime;
    this.timeDate = mtvTimeDate;
    this.labelA = tvA;
    this.waterPercent = tvWaterPercent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static HourHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the inflated root, not the parent, is returned, then
   * attaches it by hand. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static HourHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_hour_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourHolderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      // Example: if iv_rain_rate is present but iv_res_drawable_icon is absent, the block exits
      // with id set to R.id.iv_res_drawable_icon, and the later IDs are never checked.
      id = R.id.iv_rain_rate;
      ImageView ivRainRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRainRate == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable_icon;
      ImageView ivResDrawableIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawableIcon == null) {
        break missingId;
      }

      id = R.id.mtv_time;
      MaterialTextView mtvTime = ViewBindings.findChildViewById(rootView, id);
      if (mtvTime == null) {
        break missingId;
      }

      id = R.id.mtv_time_date;
      MaterialTextView mtvTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (mtvTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_a;
      MaterialTextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_water_percent;
      MaterialTextView tvWaterPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterPercent == null) {
        break missingId;
      }

      // Any root that is not a FrameLayout makes this cast throw a ClassCastException.
      return new HourHolderBinding((FrameLayout) rootView, ivRainRate, ivResDrawableIcon, mtvTime,
          mtvTimeDate, tvA, tvWaterPercent);
    }
    // Builds the exception message from the resource name of the failed ID instead of its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
