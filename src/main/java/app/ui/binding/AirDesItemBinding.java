/*
 * Binds the air-description item layout to typed references for its leaf icon, four text views and
 * a divider view. Both inflate methods end in bind. bind looks up every required child by id and
 * either returns a binding with all fields set or throws, so a constructed instance never holds a
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AirDesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView airText;

  @NonNull
  public final MaterialTextView desText;

  @NonNull
  public final MaterialTextView infoText;

  @NonNull
  public final AppCompatImageView leafIcon;

  @NonNull
  public final MaterialTextView levelText;

  @NonNull
  public final View line;

  /**
   * Parameters come in a different order from the field declarations, with the icon second, so
   * callers must follow this parameter order and not the field order.
   */
  public AirDesItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDrawableLeaf, @NonNull MaterialTextView tvAir,
      @NonNull MaterialTextView tvDes, @NonNull MaterialTextView tvInfo,
      @NonNull MaterialTextView tvLevel, @NonNull View viewLine) {
    this.rootView = rootView;
    this.leafIcon = ivDrawableLeaf;
    this.airText = tvAir;
    this.desText = tvDes;
    this.infoText = tvInfo;
    this.levelText = tvLevel;
    this.line = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching happens below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_air_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirDesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view
    // missing in this order.
    missingId: {
      id = R.id.iv_drawable_leaf;
      AppCompatImageView ivDrawableLeaf = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableLeaf == null) {
        break missingId;
      }

      id = R.id.tv_air;
      MaterialTextView tvAir = ViewBindings.findChildViewById(rootView, id);
      if (tvAir == null) {
        break missingId;
      }

      id = R.id.tv_des;
      MaterialTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_level;
      MaterialTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AirDesItemBinding((LinearLayout) rootView, ivDrawableLeaf, tvAir, tvDes, tvInfo,
          tvLevel, viewLine);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
