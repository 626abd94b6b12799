/*
 * Gives typed access to the app bar, toolbar and content frame of the alarm screen layout. inflate
 * creates the tree and passes it to bind. bind checks the three children in a fixed order and
 * builds the holder, or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.altetix.weather.forecast.live.widget.R;

public final class AlarmActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flBaseActivity;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter names differ from the fields: appBarLayoutId is stored as appBarLayout and
   * toolbarView as toolbar. None of the views is checked.
   */
  public AlarmActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutId, @NonNull FrameLayout flBaseActivity,
      @NonNull MaterialToolbar toolbarView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayoutId;
    this.flBaseActivity = flBaseActivity;
    this.toolbar = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here; the view joins the parent through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alarm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Field and id names do not match: appBarLayout is found under app_bar_layout_id and toolbar
      // under toolbar_view. Renaming an id in the layout means editing the matching lookup here.
      id = R.id.app_bar_layout_id;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_base_activity;
      FrameLayout flBaseActivity = ViewBindings.findChildViewById(rootView, id);
      if (flBaseActivity == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the alarm layout's root is not a
      // RelativeLayout.
      return new AlarmActivityBinding((RelativeLayout) rootView, appBarLayout, flBaseActivity,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if app_bar_layout_id is found but fl_base_activity is not, id still holds
    // fl_base_activity, the message names it, and toolbar_view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
