/*
 * Binds layout_search_activity, whose RelativeLayout root must contain an AppBarLayout, a
 * FrameLayout, an AppCompatImageView and a MaterialToolbar. inflate builds the tree and passes it
 * to bind. bind looks the four views up beneath the root and jumps out of the labeled block on the
 * first null; otherwise it passes them with the cast root to the constructor. The binding holds no
 * state beyond these final references, so one instance stays tied to one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.altetix.weather.forecast.live.widget.R;

public final class LayoutSearchActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutId;

  @NonNull
  public final FrameLayout flBaseActivity;

  @NonNull
  public final AppCompatImageView ivToCoustomMap;

  @NonNull
  public final MaterialToolbar toolbarView;

  /**
   * Takes views that are already resolved and does no checks of its own; bind is the path that
   * verifies them.
   */
  public LayoutSearchActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutId, @NonNull FrameLayout flBaseActivity,
      @NonNull AppCompatImageView ivToCoustomMap, @NonNull MaterialToolbar toolbarView) {
    this.rootView = rootView;
    this.appBarLayoutId = appBarLayoutId;
    this.flBaseActivity = flBaseActivity;
    this.ivToCoustomMap = ivToCoustomMap;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so layout params declared on the XML root are not
    // applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchActivityBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.app_bar_layout_id;
      // The lookup covers descendants of rootView, not rootView itself, so the root's own ID
      // cannot satisfy any of these checks.
      AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutId == null) {
        break missingId;
      }

      id = R.id.fl_base_activity;
      FrameLayout flBaseActivity = ViewBindings.findChildViewById(rootView, id);
      if (flBaseActivity == null) {
        break missingId;
      }

      id = R.id.iv_to_coustom_map;
      AppCompatImageView ivToCoustomMap = ViewBindings.findChildViewById(rootView, id);
      if (ivToCoustomMap == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new LayoutSearchActivityBinding((RelativeLayout) rootView, appBarLayoutId,
          flBaseActivity, ivToCoustomMap, toolbarView);
    }
    // Only reached through a break; every successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
