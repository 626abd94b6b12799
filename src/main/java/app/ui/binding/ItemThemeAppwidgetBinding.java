/*
 * Binds the item_theme_appwidget layout, whose root is a MaterialCardView, to two ImageViews and a
 * TextView held as final fields. inflate builds the tree and passes it to bind, which checks that
 * all three children exist before constructing the binding and otherwise throws
 * NullPointerException carrying the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.altetix.weather.forecast.live.widget.R;

public final class ItemThemeAppwidgetBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgSelectedFlag;

  @NonNull
  public final TextView tvBgType;

  public ItemThemeAppwidgetBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgPreview, @NonNull ImageView imgSelectedFlag,
      @NonNull TextView tvBgType) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.imgSelectedFlag = imgSelectedFlag;
    this.tvBgType = tvBgType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards makes the result the card itself rather
    // than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_appwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeAppwidgetBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    // Lookups run in constructor-argument order, so when several views are absent the error names
    // the earliest one: img_preview before img_selected_flag before tv_bg_type.
    missingId: {
      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_selected_flag;
      ImageView imgSelectedFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedFlag == null) {
        break missingId;
      }

      id = R.id.tv_bg_type;
      TextView tvBgType = ViewBindings.findChildViewById(rootView, id);
      if (tvBgType == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException, even though
      // all three children were found.
      return new ItemThemeAppwidgetBinding((MaterialCardView) rootView, imgPreview, imgSelectedFlag,
          tvBgType);
    }
    // getResourceName returns the package-qualified form, so a missing tv_bg_type produces a
    // message ending in id/tv_bg_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
