/*
 * Binds the layout_item_day_list layout, a LinearLayout row holding an icon, a title, a value text
 * and a divider. inflate creates the row and hands it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only once all four are found. Otherwise it throws, naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

/**
 * Klasa powiązania widoków dla pliku layout_item_day_list.xml.
 */
public final class LayoutItemDayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView value;

  @NonNull
  public final View divider;

  public LayoutItemDayListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView title,
      @NonNull MaterialTextView value, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.value = value;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row, so the parent only supplies layout
    // parameters. addView below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDayListBinding bind(@NonNull View rootView) {
    // Wyjście z bloku oznacza brak wymaganego widoku o identyfikatorze id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when the block is left it still holds the id that
      // failed. For example, if iv_icon and mtv_title are found but tv_value is not, the message
      // names tv_value and view_divider is never checked.
      id = R.id.iv_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new LayoutItemDayListBinding((LinearLayout) rootView, icon, title, value, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
