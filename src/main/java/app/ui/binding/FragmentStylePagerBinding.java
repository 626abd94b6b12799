/*
 * Wraps the fragment_style_pager layout, whose root view is itself a RecyclerView, in a
 * ViewBinding. Both inflate overloads end in bind, which casts the root directly instead of
 * searching for a child. As a result, the rootView and recyclerView fields always hold the same
 * object.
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

/**
 * Klasa powiązania widoków dla pliku fragment_style_pager.xml.
 */
public final class FragmentStylePagerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentStylePagerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RecyclerView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStylePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done separately by addView below, so calling with attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_style_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylePagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused rather than looked up by id, so a root that is not a RecyclerView fails
    // here with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentStylePagerBinding((RecyclerView) rootView, recyclerView);
  }
}
