/*
 * Binds the views of the hourly view-holder layout to typed final fields, so callers reach them
 * without repeated lookups. A binding comes from inflate, which builds the layout and then calls
 * bind, or from bind on a view that already exists. bind fetches the five required children by ID
 * and hands them, with the root, to the constructor. If any child is absent it throws instead of
 * returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomHourListView;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

public final class HourViewHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomHourListView headerDataTop;

  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final CustomLineTextView tvHeaderMore;

  @NonNull
  public final RecyclerView viewRecycler;

  public HourViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHourListView headerDataTop, @NonNull LinearLayout llTitleMore,
      @NonNull MaterialTextView mtvTitle, @NonNull CustomLineTextView tvHeaderMore,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.headerDataTop = headerDataTop;
    this.llTitleMore = llTitleMore;
    this.mtvTitle = mtvTitle;
    this.tvHeaderMore = tvHeaderMore;
    this.viewRecycler = viewRecycler;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers skip a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static HourViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater even though attach is false here, so it can build layout
    // params of the parent's type; attaching, when asked, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.layout_view_holder_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourViewHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // names the view that failed. For example, a layout without mtv_title leaves id equal to
    // R.id.mtv_title, and tv_header_more and view_recycler are not checked.
    missingId: {
      id = R.id.header_data_top;
      CustomHourListView headerDataTop = ViewBindings.findChildViewById(rootView, id);
      if (headerDataTop == null) {
        break missingId;
      }

      id = R.id.ll_title_more;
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

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with ClassCastException even when every child was found.
      return new HourViewHolderBinding((LinearLayout) rootView, headerDataTop, llTitleMore, mtvTitle,
          tvHeaderMore, viewRecycler);
    }
    // getResourceName turns the integer ID into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
