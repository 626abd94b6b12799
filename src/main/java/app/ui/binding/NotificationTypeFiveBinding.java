/*
 * Maps the provider_notification_type_five layout onto typed fields: a FrameLayout root with two
 * images and four text views. inflate creates the tree and calls bind, which resolves iv_log
 * through mtv_temp_max_min in that order and builds the holder, or throws as soon as one is
 * missing. Once built, the holder is read-only; each field refers to the same view for the
 * binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationTypeFiveBinding implements ViewBinding {
  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final ImageView ivResDrawableBg;

  @NonNull
  public final TextView mtvDataDes;

  @NonNull
  public final TextView mtvLoc;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView mtvTemp;

  @NonNull
  public final TextView mtvTempMaxMin;

  /**
   * Argument order differs from field declaration order: rootView comes first, then the children
   * in the same order bind looks them up.
   */
  public NotificationTypeFiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLog,
      @NonNull ImageView ivResDrawableBg, @NonNull TextView mtvDataDes, @NonNull TextView mtvLoc,
      @NonNull TextView mtvTemp, @NonNull TextView mtvTempMaxMin) {
    this.rootView = rootView;
    this.ivLog = ivLog;
    this.ivResDrawableBg = ivResDrawableBg;
    this.mtvDataDes = mtvDataDes;
    this.mtvLoc = mtvLoc;
    this.mtvTemp = mtvTemp;
    this.mtvTempMaxMin = mtvTempMaxMin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTypeFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTypeFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.provider_notification_type_five, parent, false);
    // A true attachToParent needs a non-null parent; the root is then added after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTypeFiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_log;
      ImageView ivLog = ViewBindings.findChildViewById(rootView, id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable_bg;
      ImageView ivResDrawableBg = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawableBg == null) {
        break missingId;
      }

      id = R.id.mtv_data_des;
      TextView mtvDataDes = ViewBindings.findChildViewById(rootView, id);
      if (mtvDataDes == null) {
        break missingId;
      }

      id = R.id.mtv_loc;
      TextView mtvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mtvLoc == null) {
        break missingId;
      }

      id = R.id.mtv_temp;
      TextView mtvTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvTemp == null) {
        break missingId;
      }

      id = R.id.mtv_temp_max_min;
      TextView mtvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempMaxMin == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new NotificationTypeFiveBinding((FrameLayout) rootView, ivLog, ivResDrawableBg,
          mtvDataDes, mtvLoc, mtvTemp, mtvTempMaxMin);
    }
    // For example, if only mtv_loc is absent, the three earlier lookups succeed, id is left at
    // R.id.mtv_loc and the message ends in id/mtv_loc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
