/*
 * Keeps direct references to the views of the banner view-holder layout so callers don't have to
 * look them up again. Both inflate overloads build the view tree and pass its root to bind. Bind
 * resolves each required child by id, then fills the final fields once through the constructor. If
 * a required child is missing, bind throws a NullPointerException that names the first id it could
 * not find.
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

public final class BannerViewHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNativeView;

  @NonNull
  public final LinearLayout llHolder;

  @NonNull
  public final CustomLineTextView tvRemoveAd;

  public BannerViewHolderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNativeView,
      @NonNull LinearLayout llHolder, @NonNull CustomLineTextView tvRemoveAd) {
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
  public static BannerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters. Attaching
    // happens by hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_holder_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.fl_native_view;
      FrameLayout flNativeView = ViewBindings.findChildViewById(rootView, id);
      if (flNativeView == null) {
        break missingId;
      }

      // The holder is the root view itself.
      LinearLayout llHolder = (LinearLayout) rootView;

      id = R.id.tv_remove_ad;
      CustomLineTextView tvRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAd == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llHolder, so the two fields refer to the same
      // LinearLayout. A root of any other type fails here with ClassCastException instead of the
      // missing-view error.
      return new BannerViewHolderBinding((LinearLayout) rootView, flNativeView, llHolder,
          tvRemoveAd);
    }
    // This point is reached only through a break, so id is the first lookup that returned null.
    // getResourceName turns it into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
