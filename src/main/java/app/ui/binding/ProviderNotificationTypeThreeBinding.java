/*
 * Turns the provider_notification_type_three layout into typed references to a logo, a condition
 * drawable, location, temperature, max/min and description texts, and an optional temperature
 * container, all under a RelativeLayout root. Both inflate overloads end in bind, which may also
 * be called on a view inflated elsewhere. bind resolves six required children in order and throws
 * on the first missing one, while the container is taken as found, so it is the only field that
 * can be null.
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

public final class ProviderNotificationTypeThreeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView resDrawable;

  /**
   * Callers must null-check this before use, because bind stores whatever the lookup returns,
   * including null when the layout has no ll_temp_con.
   */
  @Nullable
  public final LinearLayout tempContainer;

  @NonNull
  public final TextView dataDes;

  @NonNull
  public final TextView loc;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tempMaxMin;

  public ProviderNotificationTypeThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivResDrawable,
      @Nullable LinearLayout llTempCon, @NonNull TextView mtvDataDes, @NonNull TextView mtvLoc,
      @NonNull TextView mtvTemp, @NonNull TextView mtvTempMaxMin) {
    this.rootView = rootView;
    this.logo = ivLogo;
    this.resDrawable = ivResDrawable;
    this.tempContainer = llTempCon;
    this.dataDes = mtvDataDes;
    this.loc = mtvLoc;
    this.temp = mtvTemp;
    this.tempMaxMin = mtvTempMaxMin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderNotificationTypeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderNotificationTypeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching goes through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.provider_notification_type_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderNotificationTypeThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      ImageView resDrawable = ViewBindings.findChildViewById(rootView, id);
      if (resDrawable == null) {
        break missingId;
      }

      // Optional view: may be absent from this layout variant
      id = R.id.ll_temp_con;
      // No null check follows, so a missing container does not stop binding; id is overwritten by
      // the next lookup before any break can read it.
      LinearLayout tempContainer = ViewBindings.findChildViewById(rootView, id);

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

      return new ProviderNotificationTypeThreeBinding((RelativeLayout) rootView, logo, resDrawable,
          tempContainer, dataDes, loc, temp, tempMaxMin);
    }
    // Only required views reach here; with several missing, the one reported is the earliest in
    // lookup order, starting with iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
