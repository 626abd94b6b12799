/*
 * Gives typed access to the item_theme_icon layout: a MaterialCardView root holding two images and
 * a text label. inflate defers to bind, which looks up the three children by ID and either returns
 * the holder or throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemThemeIconBinding implements ViewBinding {
  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgSelectedFlag;

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView tvBgType;

  /**
   * Stores the views as given; bind is the path that supplies them all from one inflated tree.
   */
  public ItemThemeIconBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgPreview,
      @NonNull ImageView imgSelectedFlag, @NonNull TextView tvBgType) {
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
  public static ItemThemeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself rather than parent; attachment,
    // when requested, is done by addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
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

      // The root must be a MaterialCardView or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ItemThemeIconBinding((MaterialCardView) rootView, imgPreview, imgSelectedFlag,
          tvBgType);
    }
    // Reached only via break; for example a missing img_selected_flag leaves id at
    // R.id.img_selected_flag, and the thrown message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
