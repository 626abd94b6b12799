/*
 * Gives typed access to layout_widget_item_day: a RelativeLayout root with one image and two text
 * views. inflate produces the tree and bind checks the three IDs in order, returning the holder or
 * throwing a NullPointerException that names the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetItemDayBinding implements ViewBinding {
  @NonNull
  public final ImageView ivResDrawableIcon;

  @NonNull
  public final TextView mtvItemTemp;

  @NonNull
  public final TextView mtvWeekDay;

  @NonNull
  public final RelativeLayout rootView;

  public WidgetItemDayBinding(@NonNull RelativeLayout rootView,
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
  public static WidgetItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout_ attributes on the root are dropped and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the layout root that bind expects, whether or not a
    // parent is supplied.
    View root = inflater.inflate(R.layout.layout_widget_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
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

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new WidgetItemDayBinding((RelativeLayout) rootView, ivResDrawableIcon, mtvItemTemp,
          mtvWeekDay);
    }
    // id names the lookup that broke out; with mtv_item_temp missing, for example, the message
    // ends in id/mtv_item_temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
