/*
 * Gives typed access to the air view holder layout: a LinearLayout root with two images, a nested
 * LinearLayout, three Material text views, a CustomLineTextView and a RecyclerView. inflate
 * creates the tree and bind resolves all eight children in field order. The first absent id stops
 * the lookups and is reported by name in a NullPointerException. Otherwise the views are returned
 * together, with the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

public final class LayoutViewHolderAirBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAbout;

  @NonNull
  public final AppCompatImageView ivDrawableLeaf;

  /**
   * A LinearLayout found by id below the root; it is a separate object from rootView, even though
   * both share the same type.
   */
  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final MaterialTextView tvAir;

  @NonNull
  public final MaterialTextView tvDes;

  @NonNull
  public final CustomLineTextView tvHeaderMore;

  @NonNull
  public final RecyclerView viewRecycler;

  public LayoutViewHolderAirBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAbout, @NonNull AppCompatImageView ivDrawableLeaf,
      @NonNull LinearLayout llTitleMore, @NonNull MaterialTextView mtvTitle,
      @NonNull MaterialTextView tvAir, @NonNull MaterialTextView tvDes,
      @NonNull CustomLineTextView tvHeaderMore, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.ivAbout = ivAbout;
    this.ivDrawableLeaf = ivDrawableLeaf;
    this.llTitleMore = llTitleMore;
    this.mtvTitle = mtvTitle;
    this.tvAir = tvAir;
    this.tvDes = tvDes;
    this.tvHeaderMore = tvHeaderMore;
    this.viewRecycler = viewRecycler;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewHolderAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewHolderAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the tree is attached only by the
    // explicit addView. This keeps attaching under the control of the attachToParent flag.
    View root = inflater.inflate(R.layout.layout_view_holder_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewHolderAirBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // All eight lookups run in the same order as the constructor's parameters. Only a missing view
    // breaks out early; a view with the right id but the wrong class is not caught here.
    missingId: {
      id = R.id.iv_about;
      AppCompatImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_drawable_leaf;
      AppCompatImageView ivDrawableLeaf = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableLeaf == null) {
        break missingId;
      }

      id = R.id.ll_title_more;
      LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.tv_air;
      MaterialTextView tvAir = ViewBindings.findChildViewById(rootView, id);
      if (tvAir == null) {
        break missingId;
      }

      id = R.id.tv_des;
      MaterialTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_header_more;
      // The lookup result is assigned to the declared type, so a view with this id that is not a
      // CustomLineTextView raises ClassCastException here rather than the missing-view exception.
      CustomLineTextView tvHeaderMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMore == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root itself is not looked up, only cast, so
      // it must be a LinearLayout.
      return new LayoutViewHolderAirBinding((LinearLayout) rootView, ivAbout, ivDrawableLeaf,
          llTitleMore, mtvTitle, tvAir, tvDes, tvHeaderMore, viewRecycler);
    }
    // Turns the id of the first view that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
