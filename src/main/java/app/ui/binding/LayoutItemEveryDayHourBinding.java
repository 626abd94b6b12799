/*
 * Wraps the layout_item_every_day_hour layout: a FrameLayout root with an AppCompatImageView and
 * three MaterialTextViews (mtvTime, tvA and tvWaterPercent). The inflate overloads create the view
 * tree and hand it to bind. bind checks the four children in declaration order and either returns
 * a fully populated binding or throws for the first absent one.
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

public final class LayoutItemEveryDayHourBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivResDrawableIcon;

  @NonNull
  public final MaterialTextView mtvTime;

  @NonNull
  public final MaterialTextView tvA;

  @NonNull
  public final MaterialTextView tvWaterPercent;

  public LayoutItemEveryDayHourBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivResDrawableIcon, @NonNull MaterialTextView mtvTime,
      @NonNull MaterialTextView tvA, @NonNull MaterialTextView tvWaterPercent) {
    this.rootView = rootView;
    this.ivResDrawableIcon = ivResDrawableIcon;
    this.mtvTime = mtvTime;
    this.tvA = tvA;
    this.tvWaterPercent = tvWaterPercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEveryDayHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, root layout attributes that depend
    // on a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEveryDayHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own root rather
    // than parent; the explicit addView keeps that return value for bind.
    View root = inflater.inflate(R.layout.layout_item_every_day_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEveryDayHourBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and reaches the throw with id still set to the
    // failed lookup, e.g. a null tv_a leaves id at R.id.tv_a.
    missingId: {
      id = R.id.iv_res_drawable_icon;
      AppCompatImageView ivResDrawableIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawableIcon == null) {
        break missingId;
      }

      id = R.id.mtv_time;
      MaterialTextView mtvTime = ViewBindings.findChildViewById(rootView, id);
      if (mtvTime == null) {
        break missingId;
      }

      id = R.id.tv_a;
      MaterialTextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_water_percent;
      MaterialTextView tvWaterPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterPercent == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout; a root of another type throws ClassCastException here
      // even though every child was found.
      return new LayoutItemEveryDayHourBinding((FrameLayout) rootView,
          ivResDrawableIcon, mtvTime, tvA, tvWaterPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
