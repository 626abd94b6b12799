/*
 * Binds the layout_view_holder_moon layout, whose LinearLayout root holds an image, a nested
 * LinearLayout, two MaterialTextViews, a CustomLineTextView and a CustomMoonView. Callers either
 * inflate the layout through inflate, which always ends in bind, or pass an existing view to bind
 * directly. bind resolves all six children in declaration order before constructing the object, so
 * a binding only exists when every field is non-null. A missing child stops the lookup at that
 * point and raises an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;
import com.altetix.weather.forecast.live.widget.views.CustomMoonView;

public final class MoonViewHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final MaterialTextView mtvMoonTitle;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final CustomLineTextView tvHeaderMore;

  @NonNull
  public final CustomMoonView viewSunRise;

  public MoonViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivOne, @NonNull LinearLayout llTitleMore,
      @NonNull MaterialTextView mtvMoonTitle, @NonNull MaterialTextView mtvTitle,
      @NonNull CustomLineTextView tvHeaderMore, @NonNull CustomMoonView viewSunRise) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.llTitleMore = llTitleMore;
    this.mtvMoonTitle = mtvMoonTitle;
    this.mtvTitle = mtvTitle;
    this.tvHeaderMore = tvHeaderMore;
    this.viewSunRise = viewSunRise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from it;
    // adding to parent is a separate step below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_view_holder_moon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share this labeled block; whichever one fails first breaks out with id still
    // set to its own id, so later children are never searched.
    missingId: {
      id = R.id.iv_one;
      AppCompatImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ll_title_more;
      LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.mtv_moon_title;
      MaterialTextView mtvMoonTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvMoonTitle == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_more;
      CustomLineTextView tvHeaderMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMore == null) {
        break missingId;
      }

      // The view_sun_rise id is bound to a CustomMoonView; if the layout put a different view type
      // under this id, the assignment would throw ClassCastException.
      id = R.id.view_sun_rise;
      CustomMoonView viewSunRise = ViewBindings.findChildViewById(rootView, id);
      if (viewSunRise == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MoonViewHolderBinding((LinearLayout) rootView, ivOne, llTitleMore, mtvMoonTitle,
          mtvTitle, tvHeaderMore, viewSunRise);
    }
    // Built from whichever id was last assigned, which is the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
