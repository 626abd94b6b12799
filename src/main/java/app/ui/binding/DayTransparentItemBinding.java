/*
 * Wraps the layout_day_transparent_item layout so callers get its root RelativeLayout, the icon
 * ImageView and two TextViews as typed final fields instead of looking them up each time. Both
 * inflate overloads end in bind, and bind can also be called directly on a view that was inflated
 * elsewhere. bind checks the three child ids in a fixed order and fails fast, naming the first id
 * it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class DayTransparentItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResDrawableIcon;

  @NonNull
  public final TextView mtvItemTemp;

  @NonNull
  public final TextView mtvWeekDay;

  public DayTransparentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResDrawableIcon, @NonNull TextView mtvItemTemp,
      @NonNull TextView mtvWeekDay) {
    this.rootView = rootView;
    this.ivResDrawableIcon = ivResDrawableIcon;
    this.mtvItemTemp = mtvItemTemp;
    this.mtvWeekDay = mtvWeekDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayTransparentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is not attached anywhere and takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayTransparentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater can still use parent to build layout params while
    // adding happens separately below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_day_transparent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayTransparentItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labeled block to one error path, and id always holds
    // the last id tried, so the message names exactly the first missing view.
    missingId: {
      id = R.id.iv_res_drawable_icon;
      ImageView ivResDrawableIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawableIcon == null) {
        break missingId;
      }

      id = R.id.mtv_item_temp;
      TextView mtvItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvItemTemp == null) {
        break missingId;
      }

      id = R.id.mtv_week_day;
      TextView mtvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (mtvWeekDay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DayTransparentItemBinding((RelativeLayout) rootView, ivResDrawableIcon,
          mtvItemTemp, mtvWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
