/*
 * Binds layout_activity_detail_miute, whose FrameLayout root has no required children, so bind
 * only checks for null and casts. The root serves as both rootView and container, and each inflate
 * overload ends in bind.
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

public final class LayoutActivityDetailMinuteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same FrameLayout object as rootView; no separate child view is looked up for it.
   */
  @NonNull
  public final FrameLayout container;

  public LayoutActivityDetailMinuteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityDetailMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityDetailMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_detail_miute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityDetailMinuteBinding bind(@NonNull View rootView) {
    // No child lookup can fail in this bind, so the only check is this explicit null guard, which
    // names the parameter in its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new LayoutActivityDetailMinuteBinding((FrameLayout) rootView, container);
  }
}
