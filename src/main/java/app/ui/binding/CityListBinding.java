/*
 * Holds typed references to the views of the city-list layout: a RelativeLayout root plus six
 * children found by id. Either inflate overload creates the layout detached and passes its root to
 * bind. bind looks up each child in a fixed order and calls the constructor only after all six are
 * found, so every field of an instance returned by bind is non-null. A missing child stops the
 * lookups and throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CityListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayoutId;

  @NonNull
  public final FloatingActionButton floatBtnAdd;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout lyFindMe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  public CityListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayoutId,
      @NonNull FloatingActionButton floatBtnAdd, @NonNull View line,
      @NonNull FrameLayout lyFindMe, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootView;
    this.appBarLayoutId = appBarLayoutId;
    this.floatBtnAdd = floatBtnAdd;
    this.line = line;
    this.lyFindMe = lyFindMe;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the inflated root rather than parent;
    // parent, when given, only supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_widget_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block is left by break at the first missing view, and falling out of it reaches
    // the throw. So only the first absent id in this order is reported: with both float_btn_add
    // and toolbar gone, the message names float_btn_add.
    missingId: {
      id = R.id.app_bar_layout_id;
      AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout_id);
      if (appBarLayoutId == null) {
        break missingId;
      }

      id = R.id.float_btn_add;
      FloatingActionButton floatBtnAdd = ViewBindings.findChildViewById(rootView, R.id.float_btn_add);
      if (floatBtnAdd == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly_find_me;
      FrameLayout lyFindMe = ViewBindings.findChildViewById(rootView, R.id.ly_find_me);
      if (lyFindMe == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CityListBinding((RelativeLayout) rootView, appBarLayoutId, floatBtnAdd, line,
          lyFindMe, recyclerView, toolbar);
    }
    // getResourceName yields the full package:type/entry name of the id recorded just before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
