/*
 * Gives typed access to the layout_base_activity layout, whose root is a FrameLayout that also
 * serves as the baseActivity view. Inflation always finishes in bind, so a root from any source
 * goes through the same null check and cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.altetix.weather.forecast.live.widget.R;

/**
 * Klasa powiązania widoków dla pliku layout_base_activity.xml.
 */
public final class LayoutBaseActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseActivity;

  public LayoutBaseActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseActivity) {
    this.rootView = rootView;
    this.baseActivity = baseActivity;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // baseActivity is the root itself rather than a looked-up child, so it and rootView are one
    // object. A root of another type fails here with ClassCastException.
    FrameLayout baseActivity = (FrameLayout) rootView;

    return new LayoutBaseActivityBinding((FrameLayout) rootView, baseActivity);
  }
}
