/*
 * Binds the expanded view of a notification layout, holding typed references to its eleven child
 * views under a RelativeLayout root. Both inflate overloads funnel into bind, so the by-id lookups
 * and the missing-view check happen in one place whether the tree was inflated here or elsewhere.
 * bind resolves the ids in a fixed order and builds the binding only after all succeed; the first
 * absent view ends the process with an exception that names it. The fields are public and final,
 * set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class NotificationTypeFourBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChart;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final ImageView ivResDrawable;

  @NonNull
  public final ImageView ivResDrawableBg;

  /**
   * A RelativeLayout found by id beneath the root, not the root itself; bind throws
   * ClassCastException if the view with that id has another type.
   */
  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final TextView mtvDataDes;

  @NonNull
  public final TextView mtvLoc;

  @NonNull
  public final TextView mtvTemp;

  @NonNull
  public final TextView mtvTempMaxMin;

  @NonNull
  public final LinearLayout notificationLinear;

  public NotificationTypeFourBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgChart,
      @NonNull ImageView imgLine, @NonNull ImageView ivLog, @NonNull ImageView ivResDrawable,
      @NonNull ImageView ivResDrawableBg, @NonNull RelativeLayout lyHeader,
      @NonNull TextView mtvDataDes, @NonNull TextView mtvLoc, @NonNull TextView mtvTemp,
      @NonNull TextView mtvTempMaxMin, @NonNull LinearLayout notificationLinear) {
    this.rootView = rootView;
    this.imgChart = imgChart;
    this.imgLine = imgLine;
    this.ivLog = ivLog;
    this.ivResDrawable = ivResDrawable;
    this.ivResDrawableBg = ivResDrawableBg;
    this.lyHeader = lyHeader;
    this.mtvDataDes = mtvDataDes;
    this.mtvLoc = mtvLoc;
    this.mtvTemp = mtvTemp;
    this.mtvTempMaxMin = mtvTempMaxMin;
    this.notificationLinear = notificationLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTypeFourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout params against,
    // and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTypeFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and addView runs afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.provider_notification_type_four_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTypeFourBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Every lookup sets id first and breaks out on null. The eleven checks run in declaration
    // order, so with ly_header and mtv_loc both missing, the message would name ly_header.
    missingId: {
      id = R.id.img_chart;
      ImageView imgChart = ViewBindings.findChildViewById(rootView, id);
      if (imgChart == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.iv_log;
      ImageView ivLog = ViewBindings.findChildViewById(rootView, id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      ImageView ivResDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawable == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable_bg;
      ImageView ivResDrawableBg = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawableBg == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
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

      id = R.id.notification_linear;
      LinearLayout notificationLinear = ViewBindings.findChildViewById(rootView, id);
      if (notificationLinear == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found a view; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new NotificationTypeFourBinding((RelativeLayout) rootView, imgChart, imgLine, ivLog,
          ivResDrawable, ivResDrawableBg, lyHeader, mtvDataDes, mtvLoc, mtvTemp, mtvTempMaxMin,
          notificationLinear);
    }
    // getResourceName maps the stored numeric id back to its name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
