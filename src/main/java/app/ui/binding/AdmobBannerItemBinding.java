/*
 * Holds typed references to the views of the banner ad item, so callers can reach each one without
 * repeated lookups. inflate builds the view tree from the banner layout, attaches it to a parent
 * if asked, and hands it to bind; a caller that already has the view can call bind directly. bind
 * looks up every required child by id. It then either throws a NullPointerException naming the
 * first absent id or builds the holder through the constructor. All fields are final, so a holder
 * stays tied to the one view tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

public final class AdmobBannerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amAction;

  @NonNull
  public final FrameLayout amAdContainer;

  @NonNull
  public final AppCompatTextView amContent;

  @NonNull
  public final ImageView amIcon;

  @NonNull
  public final AppCompatTextView amTitle;

  @NonNull
  public final NativeAdView amUnifiedNativeAdView;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by looking up a
   * child, so changing its background or visibility changes the root.
   */
  @NonNull
  public final RelativeLayout rlHoldBg;

  @NonNull
  public final CustomLineTextView tvRemoveAd;

  public AdmobBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView amAction, @NonNull FrameLayout amAdContainer,
      @NonNull AppCompatTextView amContent, @NonNull ImageView amIcon,
      @NonNull AppCompatTextView amTitle, @NonNull NativeAdView amUnifiednativeadview,
      @NonNull RelativeLayout rlHoldBg, @NonNull CustomLineTextView tvRemoveAd) {
    this.rootView = rootView;
    this.amAction = amAction;
    this.amAdContainer = amAdContainer;
    this.amContent = amContent;
    this.amIcon = amIcon;
    this.amTitle = amTitle;
    this.amUnifiedNativeAdView = amUnifiednativeadview;
    this.rlHoldBg = rlHoldBg;
    this.tvRemoveAd = tvRemoveAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view handed to bind, which is the inflated layout root when inflate was used.
    return rootView;
  }

  @NonNull
  public static AdmobBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params for, so the root's own
    // layout_width and layout_height are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // that parent while leaving the view detached. Attaching happens below, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_view_holder_admob_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobBannerItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.am_action;
      AppCompatTextView amAction = ViewBindings.findChildViewById(rootView, id);
      if (amAction == null) {
        break missingId;
      }

      id = R.id.am_ad_container;
      FrameLayout amAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (amAdContainer == null) {
        break missingId;
      }

      id = R.id.am_content;
      AppCompatTextView amContent = ViewBindings.findChildViewById(rootView, id);
      if (amContent == null) {
        break missingId;
      }

      id = R.id.am_icon;
      ImageView amIcon = ViewBindings.findChildViewById(rootView, id);
      if (amIcon == null) {
        break missingId;
      }

      id = R.id.am_title;
      AppCompatTextView amTitle = ViewBindings.findChildViewById(rootView, id);
      if (amTitle == null) {
        break missingId;
      }

      id = R.id.am_unifiednativeadview;
      NativeAdView amUnifiedNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (amUnifiedNativeAdView == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is reused, and this cast throws ClassCastException
      // if the inflated root is not a RelativeLayout.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.tv_remove_ad;
      CustomLineTextView tvRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAd == null) {
        break missingId;
      }

      return new AdmobBannerItemBinding((RelativeLayout) rootView, amAction, amAdContainer,
          amContent, amIcon, amTitle, amUnifiedNativeAdView, rlHoldBg, tvRemoveAd);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // am_action and am_ad_container are found but am_content is not, the message ends with the
    // resource name of am_content, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
