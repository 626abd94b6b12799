/*
 * Exposes the views of the map screen layout as typed fields: the map and menu frames, the grid
 * radio group, the change and filter buttons, the failure and menu layouts, and the loading
 * spinner. inflate creates the tree and hands it to bind; existing views can go to bind directly.
 * bind checks eight children in a fixed order. It then either builds the holder or throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.GridRadioGroup;

public final class FragmentMapTypeOneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMapFragment;

  @NonNull
  public final FrameLayout flMenuList;

  @NonNull
  public final GridRadioGroup gridRadioGroup;

  @NonNull
  public final ImageView ivChangeBtn;

  @NonNull
  public final ImageView ivFilterBtn;

  @NonNull
  public final LinearLayout llFailureLayout;

  @NonNull
  public final LinearLayout llMenuLayout;

  @NonNull
  public final SpinKitView skvLoadingView;

  public FragmentMapTypeOneBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMapFragment, @NonNull FrameLayout flMenuList,
      @NonNull GridRadioGroup gridRadioGroup, @NonNull ImageView ivChangeBtn,
      @NonNull ImageView ivFilterBtn, @NonNull LinearLayout llFailureLayout,
      @NonNull LinearLayout llMenuLayout, @NonNull SpinKitView skvLoadingView) {
    this.rootView = rootView;
    this.flMapFragment = flMapFragment;
    this.flMenuList = flMenuList;
    this.gridRadioGroup = gridRadioGroup;
    this.ivChangeBtn = ivChangeBtn;
    this.ivFilterBtn = ivFilterBtn;
    this.llFailureLayout = llFailureLayout;
    this.llMenuLayout = llMenuLayout;
    this.skvLoadingView = skvLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the view a fragment would hand back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentMapTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes yield no layout params and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it; attaching is done by addView below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_type_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapTypeOneBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Children are checked in this order, and the first null ends the search. With
      // grid_radio_group and skv_loading_view both absent, only grid_radio_group is reported.
      id = R.id.fl_map_fragment;
      FrameLayout flMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (flMapFragment == null) {
        break missingId;
      }

      id = R.id.fl_menu_list;
      FrameLayout flMenuList = ViewBindings.findChildViewById(rootView, id);
      if (flMenuList == null) {
        break missingId;
      }

      id = R.id.grid_radio_group;
      GridRadioGroup gridRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (gridRadioGroup == null) {
        break missingId;
      }

      id = R.id.iv_change_btn;
      ImageView ivChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeBtn == null) {
        break missingId;
      }

      id = R.id.iv_filter_btn;
      ImageView ivFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBtn == null) {
        break missingId;
      }

      id = R.id.ll_failure_layout;
      LinearLayout llFailureLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFailureLayout == null) {
        break missingId;
      }

      id = R.id.ll_menu_layout;
      LinearLayout llMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMenuLayout == null) {
        break missingId;
      }

      id = R.id.skv_loading_view;
      SpinKitView skvLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (skvLoadingView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the map layout's root is not a RelativeLayout.
      return new FragmentMapTypeOneBinding((RelativeLayout) rootView, flMapFragment, flMenuList,
          gridRadioGroup, ivChangeBtn, ivFilterBtn, llFailureLayout, llMenuLayout, skvLoadingView);
    }
    // Reached only by a break, so id is the value set just before the failed lookup.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
