/*
 * Wraps layout_air_fragment, whose root view is itself a RecyclerView. Inflation builds the view
 * tree and hands it to bind, which casts the root instead of searching for children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.altetix.weather.forecast.live.widget.R;

public final class AirFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final RecyclerView recycler;

  public AirFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView viewRecycler) {
    this.rootRecycler = rootView;
    this.recycler = viewRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootRecycler;
  }

  @NonNull
  public static AirFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the parent only supplies layout params and inflate
    // returns the layout root. Attaching happens below only when asked for, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_air_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. A root that is not a RecyclerView throws ClassCastException,
    // and both fields end up pointing at the same view.
    RecyclerView viewRecycler = (RecyclerView) rootView;

    return new AirFragmentBinding((RecyclerView) rootView, viewRecycler);
  }
}
