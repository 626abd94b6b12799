/*
 * Holds direct references to the views of the layout_fragment_data layout so callers can reach
 * them without repeated lookups. The inflate methods expand the layout and hand its root to bind.
 * bind looks up each required child by id in a fixed order and passes them, together with the root
 * cast to RelativeLayout, to the constructor. The first id that finds no view stops binding with a
 * NullPointerException naming that id, so an instance returned by bind has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.SPRefreshLayout;

/**
 * Every field is final and assigned once, so the set of views is fixed for the life of the object;
 * the root is reachable both as a plain View and as a RelativeLayout.
 */
public final class FragmentDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutId;

  @NonNull
  public final ImageView btnLocationConfirm;

  @NonNull
  public final AppCompatImageView imgBlur;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivDrawerMenu;

  @NonNull
  public final AppCompatImageView ivRightMenu;

  @NonNull
  public final LinearLayout llToolbarContentTitle;

  @NonNull
  public final MaterialTextView mtvLoc;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextClock textClockTime;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final SPRefreshLayout viewSwipeRefresh;

  /**
   * Stores the views exactly as given; the NonNull annotations are not enforced at runtime, so a
   * caller building the object directly with a null gets a null field.
   */
  public FragmentDataBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayoutId,
      @NonNull ImageView btnLocationConfirm, @NonNull AppCompatImageView imgBlur,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivDrawerMenu,
      @NonNull AppCompatImageView ivRightMenu, @NonNull LinearLayout llToolbarContentTitle,
      @NonNull MaterialTextView mtvLoc, @NonNull RelativeLayout rlContainer,
      @NonNull TextClock textClockTime, @NonNull Toolbar toolbarView,
      @NonNull RecyclerView viewRecycler, @NonNull View viewShadow,
      @NonNull SPRefreshLayout viewSwipeRefresh) {
    this.rootView = rootView;
    this.appBarLayoutId = appBarLayoutId;
    this.btnLocationConfirm = btnLocationConfirm;
    this.imgBlur = imgBlur;
    this.ivBackground = ivBackground;
    this.ivDrawerMenu = ivDrawerMenu;
    this.ivRightMenu = ivRightMenu;
    this.llToolbarContentTitle = llToolbarContentTitle;
    this.mtvLoc = mtvLoc;
    this.rlContainer = rlContainer;
    this.textClockTime = textClockTime;
    this.toolbarView = toolbarView;
    this.viewRecycler = viewRecycler;
    this.viewShadow = viewShadow;
    this.viewSwipeRefresh = viewSwipeRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Same object as getRoot, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build the root's
    // layout params from that parent. Attaching is done by hand below only when asked, so a true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. For example, if mtv_loc is absent, the seven earlier lookups succeed and the error
    // names id/mtv_loc.
    int id;
    missingId: {
      id = R.id.app_bar_layout_id;
      // The result type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of breaking out.
      AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutId == null) {
        break missingId;
      }

      id = R.id.btn_location_confirm;
      ImageView btnLocationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationConfirm == null) {
        break missingId;
      }

      id = R.id.img_blur;
      AppCompatImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_drawer_menu;
      AppCompatImageView ivDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerMenu == null) {
        break missingId;
      }

      id = R.id.iv_right_menu;
      AppCompatImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMenu == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_content_title;
      LinearLayout llToolbarContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarContentTitle == null) {
        break missingId;
      }

      id = R.id.mtv_loc;
      MaterialTextView mtvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mtvLoc == null) {
        break missingId;
      }

      // Not looked up, because the container is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.text_clock_time;
      TextClock textClockTime = ViewBindings.findChildViewById(rootView, id);
      if (textClockTime == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.view_swipe_refresh;
      SPRefreshLayout viewSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipeRefresh == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rlContainer hold the same
      // object.
      return new FragmentDataBinding((RelativeLayout) rootView, appBarLayoutId,
          btnLocationConfirm, imgBlur, ivBackground, ivDrawerMenu, ivRightMenu,
          llToolbarContentTitle, mtvLoc, rlContainer, textClockTime, toolbarView, viewRecycler,
          viewShadow, viewSwipeRefresh);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, so the
    // message ends in something like id/view_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
