/*
 * Exposes the views of the precipitation holder layout as typed final fields: a title, a type
 * label, a divider view, a header container and two RecyclerView lists. inflate builds the layout
 * and passes it to bind. bind checks six children by ID, takes the root itself as the background
 * container, and passes all of them to the constructor. A missing child stops binding with an
 * exception that names its ID, so a returned binding holds every child it declares.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

public final class PrecipitationHolderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llTopTitleMore;

  @NonNull
  public final RecyclerView recyclerViewDaily;

  @NonNull
  public final RecyclerView recyclerViewHourly;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and rootView refer to
   * the same view.
   */
  @NonNull
  public final RelativeLayout rlHoldBg;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final CustomLineTextView tvTypePrecipitation;

  @NonNull
  public final View viewLine;

  public PrecipitationHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llTopTitleMore, @NonNull RecyclerView recyclerViewDaily,
      @NonNull RecyclerView recyclerViewHourly, @NonNull RelativeLayout rlHoldBg,
      @NonNull MaterialTextView tvTitle, @NonNull CustomLineTextView tvTypePrecipitation,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llTopTitleMore = llTopTitleMore;
    this.recyclerViewDaily = recyclerViewDaily;
    this.recyclerViewHourly = recyclerViewHourly;
    this.rlHoldBg = rlHoldBg;
    this.tvTitle = tvTitle;
    this.tvTypePrecipitation = tvTypePrecipitation;
    this.viewLine = viewLine;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrecipitationHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrecipitationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to the parent afterwards; the parent still lets
    // the inflater produce fitting layout params.
    View root = inflater.inflate(R.layout.item_holder_precipitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrecipitationHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in a fixed order and id is updated before each one. If recycler_view_hourly is
    // missing, the daily list has already been found, id equals R.id.recycler_view_hourly when the
    // block is left, and tv_title, tv_type_precipitation and view_line are never checked.
    missingId: {
      id = R.id.ll_top_title_more;
      RelativeLayout llTopTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitleMore == null) {
        break missingId;
      }

      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.recycler_view_hourly;
      RecyclerView recyclerViewHourly = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHourly == null) {
        break missingId;
      }

      // No lookup is needed because the background container is the root. id keeps the previous
      // child's value, but this step cannot leave the block, so that stale value is never
      // reported. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_precipitation;
      CustomLineTextView tvTypePrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePrecipitation == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and rlHoldBg end up as the same
      // object.
      return new PrecipitationHolderBinding((RelativeLayout) rootView, llTopTitleMore,
          recyclerViewDaily, recyclerViewHourly, rlHoldBg, tvTitle, tvTypePrecipitation, viewLine);
    }
    // The failing ID is resolved to its full resource name for the message; the exception type is
    // NullPointerException, so callers catching a different type will not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
