/*
 * Turns the layout_search_fragment layout into typed references to a FloatingSearchView, a
 * RecyclerView and the RelativeLayout root, which also serves as searchCityLayout. Both inflate
 * overloads end in bind, which looks up the two children by id and throws naming the first one it
 * cannot find.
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

import com.arlib.floatingsearchview.FloatingSearchView;
import com.altetix.weather.forecast.live.widget.R;

public final class LayoutSearchFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingSearchView searchView;

  /**
   * Holds the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout searchCityLayout;

  @NonNull
  public final RecyclerView recycler;

  public LayoutSearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingSearchView fsvSearchView, @NonNull RelativeLayout lySearchCity,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.searchView = fsvSearchView;
    this.searchCityLayout = lySearchCity;
    this.recycler = viewRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFragmentBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so the exception after a break names
    // fsv_search_view or view_recycler, whichever failed first.
    int id;
    missingId: {
      id = R.id.fsv_search_view;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root view itself is the search city layout
      RelativeLayout searchCityLayout = (RelativeLayout) rootView;

      id = R.id.view_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rootView and searchCityLayout receive the same view; a root that is not a RelativeLayout
      // fails with ClassCastException at the cast above.
      return new LayoutSearchFragmentBinding((RelativeLayout) rootView, searchView,
          searchCityLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
