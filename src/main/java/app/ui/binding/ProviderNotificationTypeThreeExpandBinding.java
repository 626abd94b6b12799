/*
 * Turns the provider_notification_type_three_expand layout into typed references to a logo, a
 * condition drawable, four texts and an inner LinearLayout, under a LinearLayout root. The inflate
 * overloads funnel into bind, which looks up all seven children by id in a fixed order and throws
 * naming the first one missing. Unlike ProviderNotificationTypeThreeBinding, which tolerates a
 * missing temperature container, every child here is required, so each field of a returned binding
 * is non-null.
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

public final class ProviderNotificationTypeThreeExpandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView resDrawable;

  @NonNull
  public final TextView dataDes;

  @NonNull
  public final TextView loc;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tempMaxMin;

  /**
   * Looked up by its own notification_linear id, so it is a view below the root and not rootView
   * itself, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout notificationLayout;

  public ProviderNotificationTypeThreeExpandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLog, @NonNull ImageView ivResDrawable, @NonNull TextView mtvDataDes,
      @NonNull TextView mtvLoc, @NonNull TextView mtvTemp, @NonNull TextView mtvTempMaxMin,
      @NonNull LinearLayout notificationLinear) {
    this.rootView = rootView;
    this.logo = ivLog;
    this.resDrawable = ivResDrawable;
    this.dataDes = mtvDataDes;
    this.loc = mtvLoc;
    this.temp = mtvTemp;
    this.tempMaxMin = mtvTempMaxMin;
    this.notificationLayout = notificationLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderNotificationTypeThreeExpandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderNotificationTypeThreeExpandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params during inflation; the attach step below calls
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.provider_notification_type_three_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderNotificationTypeThreeExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The logo id here is iv_log, not the iv_logo that ProviderNotificationTypeThreeBinding
      // looks up, so each binding has to keep its own id.
      id = R.id.iv_log;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      ImageView resDrawable = ViewBindings.findChildViewById(rootView, id);
      if (resDrawable == null) {
        break missingId;
      }

      id = R.id.mtv_data_des;
      TextView dataDes = ViewBindings.findChildViewById(rootView, id);
      if (dataDes == null) {
        break missingId;
      }

      id = R.id.mtv_loc;
      TextView loc = ViewBindings.findChildViewById(rootView, id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.mtv_temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.mtv_temp_max_min;
      TextView tempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tempMaxMin == null) {
        break missingId;
      }

      id = R.id.notification_linear;
      LinearLayout notificationLinear = ViewBindings.findChildViewById(rootView, id);
      if (notificationLinear == null) {
        break missingId;
      }

      return new ProviderNotificationTypeThreeExpandBinding((LinearLayout) rootView, logo,
          resDrawable, dataDes, loc, temp, tempMaxMin, notificationLinear);
    }
    // getResourceName yields package:type/entry, so the message carries the full name of the first
    // missing child in lookup order, with iv_log checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
