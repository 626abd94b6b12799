/*
 * Wraps the layout_view_holder_big layout: a LinearLayout root containing a FrameLayout
 * (flNativeView) and a CustomLineTextView (tvRemoveAd). Unlike the other children, llHolder is not
 * looked up but is the root itself, so rootView and llHolder refer to one object. bind checks the
 * two looked-up children and throws for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

public final class LayoutViewHolderBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNativeView;

  @NonNull
  public final LinearLayout llHolder;

  @NonNull
  public final CustomLineTextView tvRemoveAd;

  public LayoutViewHolderBigBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNativeView, @NonNull LinearLayout llHolder,
      @NonNull CustomLineTextView tvRemoveAd) {
    this.rootView = rootView;
    this.flNativeView = flNativeView;
    this.llHolder = llHolder;
    this.tvRemoveAd = tvRemoveAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewHolderBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewHolderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached since attachToParent is not forwarded; addView attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_holder_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewHolderBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_native_view;
      FrameLayout flNativeView = ViewBindings.findChildViewById(rootView, id);
      if (flNativeView == null) {
        break missingId;
      }

      // The holder is the root view itself
      LinearLayout llHolder = (LinearLayout) rootView;

      // This lookup runs after llHolder is taken from the root, so a root that is not a
      // LinearLayout throws ClassCastException before tv_remove_ad is checked.
      id = R.id.tv_remove_ad;
      CustomLineTextView tvRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAd == null) {
        break missingId;
      }

      // llHolder is passed as its own argument although it equals rootView, so changes made
      // through either field affect the same view.
      return new LayoutViewHolderBigBinding((LinearLayout) rootView, flNativeView,
          llHolder, tvRemoveAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
