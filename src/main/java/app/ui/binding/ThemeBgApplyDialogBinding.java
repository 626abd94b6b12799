/*
 * Binds the theme background apply dialog: a RelativeLayout root with an apply button, a close
 * image and a preview image. bind looks up the three children and reuses the root itself as the
 * container field, so rootView and container are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThemeBgApplyDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView previewImage;

  /**
   * lyRoot is expected to be the root layout itself; bind passes the same view for both rootView
   * and lyRoot.
   */
  public ThemeBgApplyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull ImageView btnClose,
      @NonNull ImageView imgPreview, @NonNull RelativeLayout lyRoot) {
    this.rootView = rootView;
    this.applyButton = btnApply;
    this.closeButton = btnClose;
    this.previewImage = imgPreview;
    this.container = lyRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBgApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeBgApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dialog root is inflated unattached; when attachToParent is true it is added to a
    // non-null parent afterwards.
    View root = inflater.inflate(R.layout.dialog_theme_bg_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeBgApplyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Only the three children are looked up. The root needs no lookup, so id is never set for it
    // and the root cannot appear in the error message.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // The container is the root itself, so this cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      return new ThemeBgApplyDialogBinding((RelativeLayout) rootView, btnApply, btnClose,
          imgPreview, lyRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
