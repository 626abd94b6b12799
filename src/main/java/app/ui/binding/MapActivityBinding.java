/*
 * Binds layout_map_activity, exposing its RelativeLayout root, an AppBarLayout and a FrameLayout
 * as typed fields. inflate produces the view tree and hands it to bind, which resolves the two
 * children in order and fails with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapActivityBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarLayoutId;

  @NonNull
  public final FrameLayout flBaseActivity;

  @NonNull
  public final RelativeLayout rootView;

  public MapActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayoutId,
      @NonNull FrameLayout flBaseActivity) {
    this.rootView = rootView;
    this.appBarLayoutId = appBarLayoutId;
    this.flBaseActivity = flBaseActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout parameters; use
    // the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards so that bind sees the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups run in this order, so if both children are absent the error names
      // app_bar_layout_id.
      id = R.id.app_bar_layout_id;
      AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutId == null) {
        break missingId;
      }

      id = R.id.fl_base_activity;
      FrameLayout flBaseActivity = ViewBindings.findChildViewById(rootView, id);
      if (flBaseActivity == null) {
        break missingId;
      }

      return new MapActivityBinding((RelativeLayout) rootView, appBarLayoutId, flBaseActivity);
    }
    // Only reached when a lookup broke out of the block; the NullPointerException text ends with
    // the entry name, such as id/fl_base_activity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
