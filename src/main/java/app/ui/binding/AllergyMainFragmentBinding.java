/*
 * Wraps the inflated allergy_main_fragment layout so callers reach its RelativeLayout root and
 * five descendants (app bar, tabs, toolbar, pager and a plain View) as typed final fields instead
 * of repeated lookups. Both inflate overloads build the tree and hand it to bind, which resolves
 * each child id in a fixed order and constructs the binding only after all five are found. A
 * layout lacking any of those ids makes bind throw NullPointerException naming the absent id, and
 * a root that is not a RelativeLayout fails at the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.altetix.weather.forecast.live.widget.R;

public final class AllergyMainFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewThemeDarkMatchParent;

  public AllergyMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager viewPager,
      @NonNull View viewThemeDarkMatchParent) {
    // The constructor validates nothing, since @NonNull is only an annotation, so a direct caller
    // must pass real views in field order itself.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewThemeDarkMatchParent = viewThemeDarkMatchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllergyMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllergyMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build matching layout params, but attaching is
    // forced off and done by hand below, which makes the returned root the layout's own view
    // rather than the parent. When attachToParent is true the parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.allergy_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllergyMainFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_theme_dark_match_parent;
      View viewThemeDarkMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDarkMatchParent == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, and the cast throws ClassCastException if
      // bind was given a root of another type.
      return new AllergyMainFragmentBinding((RelativeLayout) rootView, appBarLayout, tabLayout,
          toolbar, viewPager, viewThemeDarkMatchParent);
    }
    // id still holds the last id tried, so the message names the exact view that failed; for
    // example, a layout lacking only toolbar passes the app_bar_layout and tab_layout lookups and
    // reports the full resource name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
