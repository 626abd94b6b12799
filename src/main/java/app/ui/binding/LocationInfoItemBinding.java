/*
 * Holds typed references into the layout_item_location_info layout: a root RelativeLayout, a
 * nested RelativeLayout and two MaterialTextViews. Inflation through either inflate overload
 * always finishes in bind, which is also usable on a view inflated by other means. bind resolves
 * the children one by one and throws as soon as one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

public final class LocationInfoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lyLocation;

  @NonNull
  public final MaterialTextView mtvLoc;

  @NonNull
  public final MaterialTextView tvAdmin;

  public LocationInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lyLocation, @NonNull MaterialTextView mtvLoc,
      @NonNull MaterialTextView tvAdmin) {
    this.rootView = rootView;
    this.lyLocation = lyLocation;
    this.mtvLoc = mtvLoc;
    this.tvAdmin = tvAdmin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the returned root is unattached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its parent's layout params without
    // adding it; the optional add happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still identifies the child that was
    // not found, for example R.id.mtv_loc when ly_location exists but mtv_loc does not.
    missingId: {
      id = R.id.ly_location;
      RelativeLayout lyLocation = ViewBindings.findChildViewById(rootView, id);
      if (lyLocation == null) {
        break missingId;
      }

      id = R.id.mtv_loc;
      MaterialTextView mtvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mtvLoc == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      MaterialTextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root itself must be a RelativeLayout or
      // the cast throws.
      return new LocationInfoItemBinding((RelativeLayout) rootView, lyLocation, mtvLoc, tvAdmin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
