/*
 * Binds a small header layout under a LinearLayout root: a title, a "more" container and a header
 * link text. inflate builds the layout and passes its root to bind. bind looks up the three
 * children in order and either returns a holder with all of them or throws a NullPointerException
 * naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutViewHolderMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleMore;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final CustomLineTextView headerMore;

  /**
   * Stores the views without checks; bind guarantees that each one it passes is non-null.
   */
  public LayoutViewHolderMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitleMore, @NonNull MaterialTextView mtvTitle,
      @NonNull CustomLineTextView tvHeaderMore) {
    this.rootView = rootView;
    this.titleMore = llTitleMore;
    this.title = mtvTitle;
    this.headerMore = tvHeaderMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewHolderMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewHolderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent here. Attaching is done with addView when
    // requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_holder_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewHolderMapBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so if tv_header_more is missing after the first two
    // resolve, the break leaves id equal to R.id.tv_header_more and that name is reported.
    int id;
    missingId: {
      id = R.id.ll_title_more;
      // Lookups search the root's children; the first null ends the labelled block and skips the
      // remaining lookups.
      LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_more;
      CustomLineTextView tvHeaderMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and otherwise throws
      // ClassCastException.
      return new LayoutViewHolderMapBinding((LinearLayout) rootView, llTitleMore, mtvTitle,
          tvHeaderMore);
    }
    // getResourceName maps the stored id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
