/*
 * Holds one reference for each view of the VIP card layout, looked up once when the binding is
 * built. The lookups use findViewById and are not checked, so a field is null whenever its id is
 * not under the root. Callers get an instance only through inflate, which creates the root and
 * passes it to the private constructor.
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

import com.altetix.weather.forecast.live.widget.R;

/**
 * Typed references to the views of vip_feature_holder, the home list's VIP card (VipFeatureHolder):
 * the free and extra service sections, three options with their check marks, close and confirm,
 * and the purchase texts.
 */
public final class VipFeatureHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final LinearLayout freeServiceContainer;
  @NonNull
  public final TextView freeServiceHeader;
  @NonNull
  public final View freeServiceDivider;
  @NonNull
  public final LinearLayout extraServiceContainer;
  @NonNull
  public final LinearLayout option0Button;
  @NonNull
  public final ImageView option0Check;
  @NonNull
  public final LinearLayout option1Button;
  @NonNull
  public final ImageView option1Check;
  @NonNull
  public final LinearLayout option2Button;
  @NonNull
  public final ImageView option2Check;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final TextView confirmButton;
  @NonNull
  public final TextView productIdText;
  @NonNull
  public final TextView orderIdText;
  @NonNull
  public final TextView purchaseTokenText;

  /**
   * This is private, so the root must come from inflate. Each field is found by id under that
   * root; findViewById returns the root itself when the id matches it, and null when no view has
   * that id.
   */
  private VipFeatureHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.freeServiceContainer = rootView.findViewById(R.id.free_service_container);
    this.freeServiceHeader = rootView.findViewById(R.id.free_service_header);
    // This is typed as a plain View, so a view of any class with this id fits.
    this.freeServiceDivider = rootView.findViewById(R.id.free_service_divider);
    this.extraServiceContainer = rootView.findViewById(R.id.extra_service_container);
    this.option0Button = rootView.findViewById(R.id.option0_button);
    this.option0Check = rootView.findViewById(R.id.option0_check);
    this.option1Button = rootView.findViewById(R.id.option1_button);
    this.option1Check = rootView.findViewById(R.id.option1_check);
    this.option2Button = rootView.findViewById(R.id.option2_button);
    this.option2Check = rootView.findViewById(R.id.option2_check);
    this.closeButton = rootView.findViewById(R.id.close_button);
    this.confirmButton = rootView.findViewById(R.id.confirm_button);
    this.productIdText = rootView.findViewById(R.id.product_id_text);
    this.orderIdText = rootView.findViewById(R.id.order_id_text);
    this.purchaseTokenText = rootView.findViewById(R.id.purchase_token_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFeatureHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root and not the parent; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.vip_feature_holder, parent, false);
    if (attachToParent) {
      // If attachToParent is true and the parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    // The cast requires the layout's root to be a LinearLayout; otherwise it throws
    // ClassCastException.
    return new VipFeatureHolderBinding((LinearLayout) root);
  }
}
