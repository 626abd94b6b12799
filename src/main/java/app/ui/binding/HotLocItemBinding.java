/*
 * Gives typed access to the three views of a location list item, found by id under a LinearLayout
 * root. The inflate overloads build the tree and pass it to bind, which checks each id in turn and
 * throws naming the first absent one, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

public final class HotLocItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView mtvCountryLoc;

  @NonNull
  public final MaterialTextView mtvTitleLoc;

  @NonNull
  public final View viewDivider;

  public HotLocItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView mtvCountryLoc, @NonNull MaterialTextView mtvTitleLoc,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.mtvCountryLoc = mtvCountryLoc;
    this.mtvTitleLoc = mtvTitleLoc;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotLocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotLocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.layout_hot_loc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotLocItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks here with id still holding that view's id; mtv_country_loc is checked
    // first, so it is the one reported when it and others are missing.
    missingId: {
      id = R.id.mtv_country_loc;
      MaterialTextView mtvCountryLoc = ViewBindings.findChildViewById(rootView, id);
      if (mtvCountryLoc == null) {
        break missingId;
      }

      id = R.id.mtv_title_loc;
      MaterialTextView mtvTitleLoc = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitleLoc == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new HotLocItemBinding((LinearLayout) rootView, mtvCountryLoc, mtvTitleLoc,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
