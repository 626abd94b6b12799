/*
 * Binds the change-theme dialog layout. Inflate builds the view tree, and bind then looks up three
 * text views in a fixed order (no-thanks, ok, title) before wrapping them with the LinearLayout
 * root. The binding only stores references and sets no text or listeners. If any of the three ids
 * is absent, bind throws a NullPointerException naming the first missing one in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

public final class ChangeThemeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView mtvNoThanks;

  @NonNull
  public final MaterialTextView mtvOk;

  @NonNull
  public final MaterialTextView mtvTitle;

  public ChangeThemeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView mtvNoThanks, @NonNull MaterialTextView mtvOk,
      @NonNull MaterialTextView mtvTitle) {
    this.rootView = rootView;
    this.mtvNoThanks = mtvNoThanks;
    this.mtvOk = mtvOk;
    this.mtvTitle = mtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout parameters
    // without adding it. The addView call below attaches it only when asked, and a null parent
    // with true would fail there.
    View root = inflater.inflate(R.layout.layout_change_theme_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeThemeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the view that was not found. For example, if only mtv_ok is
    // absent, the message names mtv_ok, and mtv_title is never looked up.
    missingId: {
      id = R.id.mtv_no_thanks;
      MaterialTextView mtvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (mtvNoThanks == null) {
        break missingId;
      }

      id = R.id.mtv_ok;
      MaterialTextView mtvOk = ViewBindings.findChildViewById(rootView, id);
      if (mtvOk == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout whose root has another type
      // fails here with ClassCastException.
      return new ChangeThemeDialogBinding((LinearLayout) rootView, mtvNoThanks, mtvOk, mtvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
