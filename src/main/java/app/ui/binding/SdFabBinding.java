/*
 * Binds a FloatingActionButton, its label text and the CardView around that label, all found under
 * a root view. inflate adds sd_fab_with_label_view directly to the parent and binds against that
 * parent, so this binding's root is the caller's own ViewGroup rather than a new view. bind
 * returns only when all three children exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.altetix.weather.forecast.live.widget.R;

public final class SdFabBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final CardView labelContainer;

  public SdFabBinding(@NonNull View rootView, @NonNull FloatingActionButton sdFab,
      @NonNull AppCompatTextView sdLabel, @NonNull CardView sdLabelContainer) {
    this.root = rootView;
    this.fab = sdFab;
    this.label = sdLabel;
    this.labelContainer = sdLabelContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SdFabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused because the two-argument inflate attaches to it and bind then uses
    // it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sd_fab_with_label_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SdFabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order of lookups decides what the error reports: sd_fab first, then sd_label, then
    // sd_label_container. If only the label container is missing, id still holds
    // R.id.sd_label_container when the block is left.
    missingId: {
      id = R.id.sd_fab;
      FloatingActionButton sdFab = ViewBindings.findChildViewById(rootView, id);
      if (sdFab == null) {
        break missingId;
      }

      id = R.id.sd_label;
      AppCompatTextView sdLabel = ViewBindings.findChildViewById(rootView, id);
      if (sdLabel == null) {
        break missingId;
      }

      id = R.id.sd_label_container;
      CardView sdLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdLabelContainer == null) {
        break missingId;
      }

      return new SdFabBinding(rootView, sdFab, sdLabel, sdLabelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
