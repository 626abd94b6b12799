/*
 * Binds the layout_main_widget_fragment layout to typed fields for its app bar, tab strip, toolbar
 * and pager. inflate expands the layout and passes the root to bind, which resolves the four
 * children in order. It stops with a NullPointerException naming the first id that has no view.
 * Only after every lookup succeeds is the root cast to RelativeLayout, so a root of another type
 * passes all lookups and then fails with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.altetix.weather.forecast.live.widget.R;

public final class MainWidgetFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutId;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final ViewPager2 viewPager;

  public MainWidgetFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutId, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbarView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayoutId = appBarLayoutId;
    this.tabLayout = tabLayout;
    this.toolbarView = toolbarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MainWidgetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWidgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so when it is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_main_widget_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainWidgetFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup; if tab_layout is missing, the break leaves id as
      // tab_layout and the message names it.
      id = R.id.app_bar_layout_id;
      AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutId == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A view found under this id but not of type TabLayout fails here with ClassCastException,
      // not with the missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainWidgetFragmentBinding((RelativeLayout) rootView, appBarLayoutId, tabLayout,
          toolbarView, viewPager);
    }
    // Reached only after a break, so id is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
