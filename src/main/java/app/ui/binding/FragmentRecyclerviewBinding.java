/*
 * Binds the layout_fragment_recyclerview layout, whose root is itself a RecyclerView, so no child
 * lookup happens and bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rvDrawerList;

  @NonNull
  public final RecyclerView rootView;

  public FragmentRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvDrawerList) {
    this.rootView = rootView;
    this.rvDrawerList = rvDrawerList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewBinding bind(@NonNull View rootView) {
    // With no child lookup on rootView to fail first, this explicit check is what turns a null
    // argument into an exception naming it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the list.
    RecyclerView rvDrawerList = (RecyclerView) rootView;

    // rootView and rvDrawerList end up referencing the same RecyclerView; a root of any other type
    // throws ClassCastException.
    return new FragmentRecyclerviewBinding((RecyclerView) rootView, rvDrawerList);
  }
}
