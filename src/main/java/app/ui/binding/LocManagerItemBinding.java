/*
 * Binds a location-manager list row: a ConstraintLayout root holding four image views and two text
 * views. A caller gets an instance either by inflating the row layout or by calling bind on an
 * existing root. Both paths run the same six id lookups, so an instance exists only when every
 * child was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocManagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView defaultIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatImageView resDrawableIcon;

  @NonNull
  public final AppCompatImageView viewDragIcon;

  @NonNull
  public final MaterialTextView locTitle;

  @NonNull
  public final MaterialTextView temp;

  /**
   * Four image views come first, then two text views, in the same order as the lookups in bind;
   * field names drop the id prefixes, so aciDefault becomes defaultIcon.
   */
  public LocManagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aciDefault, @NonNull AppCompatImageView aivDelete,
      @NonNull AppCompatImageView aivResDrawable, @NonNull AppCompatImageView aivViewDrag,
      @NonNull MaterialTextView mtvLocTitle, @NonNull MaterialTextView mtvTemp) {
    this.rootView = rootView;
    this.defaultIcon = aciDefault;
    this.deleteIcon = aivDelete;
    this.resDrawableIcon = aivResDrawable;
    this.viewDragIcon = aivViewDrag;
    this.locTitle = mtvLocTitle;
    this.temp = mtvTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attachment, leaving the root standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added to parent
    // afterwards, so parent must then not be null.
    View root = inflater.inflate(R.layout.view_loc_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocManagerItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first null ends the block with id still set to
    // that view's id. Only one missing view is ever reported, even when several are absent.
    missingId: {
      id = R.id.aci_default;
      AppCompatImageView defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.aiv_delete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.aiv_res_drawable;
      AppCompatImageView resDrawableIcon = ViewBindings.findChildViewById(rootView, id);
      if (resDrawableIcon == null) {
        break missingId;
      }

      id = R.id.aiv_view_drag;
      AppCompatImageView viewDragIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewDragIcon == null) {
        break missingId;
      }

      id = R.id.mtv_loc_title;
      MaterialTextView locTitle = ViewBindings.findChildViewById(rootView, id);
      if (locTitle == null) {
        break missingId;
      }

      id = R.id.mtv_temp;
      MaterialTextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new LocManagerItemBinding((ConstraintLayout) rootView, defaultIcon, deleteIcon,
          resDrawableIcon, viewDragIcon, locTitle, temp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name, not the numeric
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
