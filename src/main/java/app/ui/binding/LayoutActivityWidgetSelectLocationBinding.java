/*
 * Turns the layout_activity_widget_select_location layout into typed references to an add button,
 * a find-me frame, a RecyclerView list and a toolbar, rooted at a RelativeLayout. The inflate
 * overloads funnel into bind, which resolves the four children by id in a fixed order and stops at
 * the first missing one with an exception naming it. A caller gets either a binding with every
 * view present or no binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.altetix.weather.forecast.live.widget.R;

public final class LayoutActivityWidgetSelectLocationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final FrameLayout findMeLayout;

  /**
   * Named after its rv_drawer_list id; the binding only hands the list over and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView drawerList;

  @NonNull
  public final MaterialToolbar toolbar;

  public LayoutActivityWidgetSelectLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton floatBtnAdd, @NonNull FrameLayout lyFindMe,
      @NonNull RecyclerView rvDrawerList, @NonNull MaterialToolbar viewToolbar) {
    this.rootView = rootView;
    this.addButton = floatBtnAdd;
    this.findMeLayout = lyFindMe;
    this.drawerList = rvDrawerList;
    this.toolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityWidgetSelectLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityWidgetSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attaching forced to false gives the root parent-derived
    // layout params without adding it twice; addView below does the attach, and parent must not be
    // null then.
    View root = inflater.inflate(R.layout.layout_activity_widget_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityWidgetSelectLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.float_btn_add;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ly_find_me;
      FrameLayout findMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (findMeLayout == null) {
        break missingId;
      }

      id = R.id.rv_drawer_list;
      RecyclerView drawerList = ViewBindings.findChildViewById(rootView, id);
      if (drawerList == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type makes bind
      // throw ClassCastException instead of the missing-view error.
      return new LayoutActivityWidgetSelectLocationBinding((RelativeLayout) rootView, addButton,
          findMeLayout, drawerList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
