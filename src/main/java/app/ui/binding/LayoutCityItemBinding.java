/*
 * Wraps the layout_city_item layout: a FrameLayout root with an image (imgTag) and a text view
 * (mtvTitle). inflate creates the root unattached and then optionally adds it to parent, and bind
 * turns a root of that layout into a binding or throws if a child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

public final class LayoutCityItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgTag;

  @NonNull
  public final MaterialTextView mtvTitle;

  public LayoutCityItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imgTag,
      @NonNull MaterialTextView mtvTitle) {
    this.rootView = rootView;
    this.imgTag = imgTag;
    this.mtvTitle = mtvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then title; the NullPointerException below names whichever ID was
    // assigned to id just before the failed lookup.
    missingId: {
      id = R.id.img_tag;
      AppCompatImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      return new LayoutCityItemBinding((FrameLayout) rootView, imgTag, mtvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, such as a string ending in
    // :id/mtv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
