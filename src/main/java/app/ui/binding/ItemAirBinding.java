/*
 * Binds a single air item row: a LinearLayout root with a title, a value text and a color bar
 * view. bind checks the three children in the order title, value, color bar and stops at the first
 * one missing. inflate only creates the row and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAirBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View colorBar;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView value;

  /**
   * The color bar is the last constructor parameter but is declared first among the fields.
   */
  public ItemAirBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView mtvTitle,
      @NonNull MaterialTextView tvValue, @NonNull View viewItemColorBar) {
    this.rootView = rootView;
    this.title = mtvTitle;
    this.value = tvValue;
    this.colorBar = viewItemColorBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row layout parameters from that container without attaching it; the
    // explicit addView does the attaching.
    View root = inflater.inflate(R.layout.layout_item_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mtv_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.view_item_color_bar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast requires a LinearLayout root.
      return new ItemAirBinding((LinearLayout) rootView, title, value, colorBar);
    }
    // Reached only through a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
