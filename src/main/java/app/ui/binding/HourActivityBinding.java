/*
 * Gives typed, final access to the root and thirteen child views of one inflated layout. inflate
 * creates the view tree and passes its root to bind, and bind can also take a root inflated
 * elsewhere. bind resolves the children in a fixed order, throws naming the first id with no
 * matching view, and constructs the binding only when every lookup succeeds. Beyond holding the
 * references, the class adds no behaviour to the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomHourListView;

public final class HourActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot and obtained in bind by casting the given view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameViewRecyclerLine;

  /**
   * Typed as a project view class, so the layout entry for this id must be that class or a
   * subclass for bind's typed assignment to succeed.
   */
  @NonNull
  public final CustomHourListView headerDataTop;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ImageView ivMenButton;

  @NonNull
  public final ConstraintLayout llMenuLayout;

  @NonNull
  public final MaterialButton mbtOk;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextView tvTypeRadarTabsTypeOne;

  @NonNull
  public final TextView tvTypeRadarTabsTypeTwo;

  /**
   * The pager and the tab layout are separate fields; nothing here connects them, so any pairing
   * is left to the code using the binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView viewRecyclerLine;

  /**
   * Assigns each argument to its field unchecked; appBarLayoutId is stored as appBarLayout. The
   * two TextView parameters sit side by side, so bind's call must keep this order or the fields
   * would swap.
   */
  public HourActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutId, @NonNull FrameLayout frameViewRecyclerLine,
      @NonNull CustomHourListView headerDataTop, @NonNull AppCompatImageView ivBackground,
      @NonNull ImageView ivMenButton, @NonNull ConstraintLayout llMenuLayout,
      @NonNull MaterialButton mbtOk, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar toolbarView, @NonNull TextView tvTypeRadarTabsTypeOne,
      @NonNull TextView tvTypeRadarTabsTypeTwo, @NonNull ViewPager2 viewPager,
      @NonNull RecyclerView viewRecyclerLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayoutId;
    this.frameViewRecyclerLine = frameViewRecyclerLine;
    this.headerDataTop = headerDataTop;
    this.ivBackground = ivBackground;
    this.ivMenButton = ivMenButton;
    this.llMenuLayout = llMenuLayout;
    this.mbtOk = mbtOk;
    this.tabs = tabs;
    this.toolbarView = toolbarView;
    this.tvTypeRadarTabsTypeOne = tvTypeRadarTabsTypeOne;
    this.tvTypeRadarTabsTypeTwo = tvTypeRadarTabsTypeTwo;
    this.viewPager = viewPager;
    this.viewRecyclerLine = viewRecyclerLine;
  }

  /**
   * Returns RelativeLayout rather than View, so no cast is needed for layout-specific calls.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static HourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params to the root without
    // attaching; attachment happens only through addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hour_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the lookup that failed; for example, if mbt_ok is absent, the
    // reported name is that of R.id.mbt_ok and the later lookups never run.
    missingId: {
      id = R.id.app_bar_layout_id;
      AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutId == null) {
        break missingId;
      }

      id = R.id.frame_view_recycler_line;
      FrameLayout frameViewRecyclerLine = ViewBindings.findChildViewById(rootView, id);
      if (frameViewRecyclerLine == null) {
        break missingId;
      }

      id = R.id.header_data_top;
      CustomHourListView headerDataTop = ViewBindings.findChildViewById(rootView, id);
      if (headerDataTop == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_men_button;
      ImageView ivMenButton = ViewBindings.findChildViewById(rootView, id);
      if (ivMenButton == null) {
        break missingId;
      }

      id = R.id.ll_menu_layout;
      ConstraintLayout llMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMenuLayout == null) {
        break missingId;
      }

      id = R.id.mbt_ok;
      MaterialButton mbtOk = ViewBindings.findChildViewById(rootView, id);
      if (mbtOk == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_type_radar_tabs_type_one;
      TextView tvTypeRadarTabsTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRadarTabsTypeOne == null) {
        break missingId;
      }

      id = R.id.tv_type_radar_tabs_type_two;
      TextView tvTypeRadarTabsTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRadarTabsTypeTwo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_recycler_line;
      RecyclerView viewRecyclerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerLine == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new HourActivityBinding((RelativeLayout) rootView, appBarLayoutId, frameViewRecyclerLine,
          headerDataTop, ivBackground, ivMenButton, llMenuLayout, mbtOk, tabs, toolbarView,
          tvTypeRadarTabsTypeOne, tvTypeRadarTabsTypeTwo, viewPager, viewRecyclerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in package:type/entry form, for the id left by
    // the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
